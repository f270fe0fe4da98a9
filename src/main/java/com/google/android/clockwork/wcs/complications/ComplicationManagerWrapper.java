/*
 * Receives complication data that providers push over binder and decides, on the manager's
 * executor, whether it reaches the active watch face and in what form. The caller's uid is
 * captured on the binder thread. The queued task then checks, in order: an active watch face, a
 * config for the slot, a configured provider, and a matching uid. After that come the data type
 * and the validator, and finally a permission gate that can replace the data before
 * controller.sendComplicationData.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.os.Binder;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationData.Builder;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.complications.IComplicationManager;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.dataproviders.BasePackageChecker;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.android.wearable.app.R;

import java.util.Arrays;
import java.util.List;

/**
 * Binder handed to the update requester; receives complication data from providers and
 * forwards it to the controller on the background executor.
 */
final class ComplicationManagerWrapper extends IComplicationManager.Stub {

  final ComplicationManager manager;

  public ComplicationManagerWrapper(ComplicationManager manager) {
    this.manager = manager;
  }

  @Override
  public final void updateComplicationData(int slotId, ComplicationData complicationData) {
    // Must be read here on the binder thread, because inside the queued task Binder.getCallingUid
    // would no longer report the provider's uid.
    int callingUid = Binder.getCallingUid();
    manager.execute(
        new WrappedCwRunnable("#updateComplicationData",
            () -> {
              ComplicationData data = complicationData;
              ComplicationController controller = manager.controller;
              LogUtil.logD("ComplicationController", "processProviderUpdateResponse %d %s", slotId,
                  data);
              // With no active watch face, the update is dropped and updateFinished is not called.
              if (controller.activeWatchFaceId != null) {
                ComplicationConfig config = controller.getConfigForComplicationId(slotId);
                if (config == null) {
                  LogUtil
                      .logD("ComplicationController",
                          "Not sending complication data because no config found.");
                } else if (config.getProvider() == null) {
                  LogUtil
                      .logD("ComplicationController",
                          "Not sending complication data because no provider configured.");
                } else if (!controller.packageChecker
                    .packageHasUid(config.getProvider().getPackageName(), callingUid)) {
                  LogUtil.logD("ComplicationController",
                      "Not sending complication data because Uid did not match the provider.");
                } else {
                  // Marks the request as done once the sender is confirmed as the slot's provider.
                  // This happens even if the data is then dropped for being null, having the wrong
                  // type or failing validation.
                  controller.requester.updateFinished(config);
                  if (data != null) {
                    // Data is dropped unless its type is the slot's configured type or type 10.
                    // For example, a slot configured for type 3 accepts only type 3 or type 10.
                    if (data.mType != config.getType()
                        && data.mType != 10) {
                      LogUtil.logI("ComplicationController", "Not sending complication data because"
                          + " provided type was not the configured type or TYPE_NO_DATA.");
                    } else if (!ComplicationDataValidatorImpl
                        .isValid(data)) {
                      LogUtil.logW("ComplicationController",
                          "Not sending complication data because it failed validation.");
                    } else {
                      ComponentName provider = config.getProvider();
                      // The permission gate applies only when checkPermissionsGkey returns true
                      // and isInRetailMode is false; otherwise the data is sent unchanged.
                      if ((Boolean) controller.checkPermissionsGkey.retrieve()
                          && !controller.isInRetailMode()) {
                        ComponentName watchFaceComponent =
                            controller.activeWatchFaceId.watchFaceComponent();
                        // Providers from the watch face's own package, or on safeProvidersList,
                        // skip the gate.
                        if (!provider.getPackageName().equals(watchFaceComponent.getPackageName())
                            && !controller.safeProvidersList.contains(provider)) {
                          BasePackageChecker packageChecker = controller.packageChecker;
                          ServiceInfo serviceInfo = null;
                          // A missing service is only logged: serviceInfo stays null and the check
                          // falls through to the permission test.
                          try {
                            serviceInfo = packageChecker.packageManager
                                .getServiceInfo(provider, PackageManager.GET_META_DATA);
                          } catch (PackageManager.NameNotFoundException e) {
                            LogUtil.logW("PackageChecker", e,
                                "Could not find provider " + provider.flattenToShortString());
                          }
                          if (serviceInfo != null && serviceInfo.metaData != null) {
                            // Providers may list watch faces that receive their data unchecked.
                            String safeWatchFaces = serviceInfo.metaData.getString(
                                "android.support.wearable.complications.SAFE_WATCH_FACES");
                            if (safeWatchFaces != null) {
                              // The metadata value is trimmed and split on commas along with any
                              // surrounding whitespace, so "com.a , com.b/com.b.Face" gives
                              // [com.a, com.b/com.b.Face]. An entry matches either the watch face
                              // package or its full flattened component.
                              List<String> safeWatchFaceList =
                                  Arrays.asList(safeWatchFaces.trim().split("\\s*,\\s*"));
                              if (safeWatchFaceList.contains(watchFaceComponent.getPackageName())
                                  || safeWatchFaceList.contains(
                                      watchFaceComponent.flattenToString())) {
                                controller.sendComplicationData(
                                    controller.activeWatchFaceId,
                                    config.getWatchFaceSlotId(),
                                    config.getProvider(), data);
                                // Returns so the data is not sent a second time by the call at the
                                // end.
                                return;
                              }
                            }
                          }
                          // Holding either permission lets the original data through. With
                          // neither, the data is replaced rather than dropped.
                          if (!controller.packageChecker
                              .packageHasPermission(watchFaceComponent.getPackageName(), "com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA_PRIVILEGED")
                              && !controller.packageChecker
                              .packageHasPermission(watchFaceComponent.getPackageName(), "com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA")) {
                            // Replacement data of the no-permission type, with the text "--" and
                            // the no-permission icon.
                            Builder builder = new Builder(ComplicationData.TYPE_NO_PERMISSION);
                            builder.setShortText(ComplicationText.plainText("--"));
                            builder.setIcon(Icon.createWithResource(
                                controller.context, R.drawable.ic_no_permission_vector));
                            data = builder.build();
                          }
                        }
                      }
                      // Sent to the watch face that is active when the task runs, using the
                      // config's slot id and provider.
                      controller.sendComplicationData(
                          controller.activeWatchFaceId,
                          config.getWatchFaceSlotId(),
                          config.getProvider(), data);
                    }
                  }
                }
              }
            }));
  }
}
