/*
 * Runs every complication request on a single looper thread, so the controller's active watch face
 * and active config list change in the order the requests were posted. The message id selects a
 * case. Bundle keys written by DefaultComplicationManager are read back here, and the work goes to
 * the controller, its requester, its store and its package checker. Switching watch face empties
 * the active list, and setting active complications rebuilds it from the store. Later provider
 * responses and update requests are accepted or dropped against that list, and an unknown message
 * id throws.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.clockwork.home.dataproviders.ProviderConnectionManager;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/** Processes the requests of {@link DefaultComplicationManager} on its handler thread. */
final class DefaultComplicationManager$ComplicationHandler extends Handler {

  /**
   * Shared by every log call in the handler; debug lines are only built when Log.isLoggable allows
   * DEBUG for this tag.
   */
  private static final String TAG = "ComplicationController";

  /**
   * Read again on each message for its controller, so every case works on the same controller
   * instance the manager exposes.
   */
  private final DefaultComplicationManager manager;

  /**
   * Messages are handled on the thread that owns the given looper, never on the posting thread.
   */
  DefaultComplicationManager$ComplicationHandler(DefaultComplicationManager manager, Looper looper) {
    super(looper);
    this.manager = manager;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case DefaultComplicationManager.MSG_UPDATE_ACTIVE_WATCH_FACE: {
        ComplicationController controller = manager.controller;
        ComponentName watchFace = (ComponentName) msg.obj;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "setActiveWatchFace " + watchFace);
        }
        // Objects.equals handles a null face on either side; posting the same face again leaves
        // the active configs, unsent data and requester untouched.
        if (!Objects.equals(controller.activeWatchFace, watchFace)) {
          List<ComplicationConfig> activeConfigs = controller.activeConfigs;
          int size = activeConfigs.size();
          for (int i = 0; i < size; i++) {
            ComplicationConfig config = activeConfigs.get(i);
            // Configs without a provider were never activated when added, so only those with a
            // provider are deactivated.
            if (config.provider != null) {
              controller.deactivateComplication(config);
            }
          }
          // The new face starts with an empty active list until an MSG_SET_ACTIVE_COMPLICATIONS
          // message names this same face.
          controller.activeWatchFace = watchFace;
          controller.activeConfigs.clear();
          // unsentData is also touched by setDataSender on caller threads, so it is cleared under
          // the same lock; data queued for the old face is dropped rather than delivered to the
          // new one.
          synchronized (controller.dataSenderLock) {
            controller.unsentData.clear();
          }
          // Requester clean-up runs last, after every old config has been deactivated.
          controller.requester.cleanUp();
        }
        return;
      }
      case DefaultComplicationManager.MSG_UPDATE_COMPLICATION_CONFIG: {
        Bundle updateConfig = msg.getData();
        // Keys match those written by DefaultComplicationManager.updateComplicationConfig; a
        // missing int or boolean reads as 0 or false.
        manager.controller.updateComplicationConfig(
            updateConfig.<ComponentName>getParcelable("data_watch_face_component"),
            updateConfig.getInt("data_watch_face_complication_id"),
            updateConfig.<ComponentName>getParcelable("data_provider_component"),
            updateConfig.getInt("data_complication_type"),
            updateConfig.getBoolean("set_by_user"));
        return;
      }
      case DefaultComplicationManager.MSG_SET_ACTIVE_COMPLICATIONS: {
        Bundle setActive = msg.getData();
        ComplicationController controller = manager.controller;
        boolean updateAll = setActive.getBoolean("data_update_all");
        ComponentName watchFace = setActive.<ComponentName>getParcelable("data_watch_face_component");
        int[] ids = setActive.getIntArray("data_complication_ids");
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "setActiveComplications " + watchFace + " " + Arrays.toString(ids));
        }
        // Requests for a face other than the active one are ignored, so a late message from the
        // previous face cannot repopulate the list.
        if (watchFace.equals(controller.activeWatchFace)) {
          // Drop the configs whose ids are no longer active.
          Iterator<ComplicationConfig> iterator = controller.activeConfigs.iterator();
          // Removal goes through the iterator so the list can shrink while being scanned; a config
          // survives only if its watchFaceComplicationId appears in ids.
          while (iterator.hasNext()) {
            ComplicationConfig config = iterator.next();
            boolean stillActive = false;
            for (int id : ids) {
              if (id == config.watchFaceComplicationId) {
                stillActive = true;
                break;
              }
            }
            if (!stillActive) {
              iterator.remove();
              if (config.provider != null) {
                controller.deactivateComplication(config);
              }
            }
          }
          // Example: active ids {1, 2} and ids {2, 3}: id 1 was removed above, id 2 is kept and
          // refreshed only when updateAll is set and it has a provider, and id 3 is loaded from
          // the store and added.
          for (int id : ids) {
            ComplicationConfig existingConfig = controller.getConfigForWatchFaceComplicationId(id);
            if (existingConfig == null) {
              ComplicationConfig config = controller.store.getComplicationConfig(watchFace, id);
              controller.activeConfigs.add(config);
              ComponentName provider = config.provider;
              // Without a provider, empty data of the configured type is sent with a null
              // provider; with one, a TYPE_NO_DATA placeholder goes out first and activation
              // follows so real data can replace it.
              if (provider == null) {
                controller.sendEmptyDataOfType(config.type, watchFace, id, null);
              } else {
                controller.sendEmptyDataOfType(ComplicationData.TYPE_NO_DATA, watchFace, id, provider);
                controller.activateComplication(config);
              }
            } else if (updateAll && existingConfig.provider != null) {
              controller.requester.scheduleImmediateUpdate(existingConfig);
            }
          }
        }
        return;
      }
      case DefaultComplicationManager.MSG_SCHEDULE_IMMEDIATE_UPDATE: {
        Bundle scheduleUpdate = msg.getData();
        ComplicationController controller = manager.controller;
        int complicationId = scheduleUpdate.getInt("data_complication_id");
        ComponentName provider = scheduleUpdate.<ComponentName>getParcelable("data_provider_component");
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "scheduleImmediateUpdate " + complicationId);
        }
        // A null result means the complication is not in the active list, so nothing is scheduled.
        ComplicationConfig config = controller.getConfigForComplicationId(complicationId);
        if (config == null) {
          Log.i(TAG, "Not scheduling update as complication " + complicationId + " is not active");
          return;
        }
        // The sender's provider must equal the currently configured one, so a request from a
        // provider that has since been replaced is dropped.
        if (config.provider != null && config.provider.equals(provider)) {
          controller.requester.scheduleImmediateUpdate(config);
          return;
        }
        Log.i(TAG,
            "Not scheduling update as " + provider.flattenToShortString()
                + " is not the current provider");
        return;
      }
      // arg1 carries the complication id, arg2 the provider's uid and obj the data, which may be
      // null.
      case DefaultComplicationManager.MSG_PROCESS_PROVIDER_UPDATE_RESPONSE: {
        ComplicationController controller = manager.controller;
        int complicationId = msg.arg1;
        ComplicationData complicationData = (ComplicationData) msg.obj;
        int providerUid = msg.arg2;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "processProviderUpdateResponse " + complicationId + " " + complicationData);
        }
        // With no active watch face there is no recipient for the data.
        if (controller.activeWatchFace == null) {
          return;
        }
        ComplicationConfig config = controller.getConfigForComplicationId(complicationId);
        if (config == null) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Not sending complication data because no config found.");
          }
          return;
        }
        ComponentName provider = config.provider;
        if (provider == null) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Not sending complication data because no provider configured.");
          }
          return;
        }
        // Data is accepted only when the uid belongs to the configured provider's package;
        // otherwise the response is dropped before the requester is told anything.
        if (!controller.packageChecker.packageHasUid(provider.getPackageName(), providerUid)) {
          if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Not sending complication data because Uid did not match the provider.");
          }
          return;
        }
        // Called before the null, type and validation checks, so an empty or rejected response
        // still ends the in-flight update for this config.
        controller.requester.updateFinished(config);
        if (complicationData == null) {
          return;
        }
        int type = complicationData.getType();
        // Example: a config of type SHORT_TEXT accepts SHORT_TEXT or TYPE_NO_DATA; a LONG_TEXT
        // response is dropped here.
        if (type != config.type && type != ComplicationData.TYPE_NO_DATA) {
          Log.i(TAG,
              "Not sending complication data because provided type was not the configured type or TYPE_NO_DATA.");
          return;
        }
        if (!ComplicationController$DataValidator.isValid(complicationData)) {
          Log.w(TAG, "Not sending complication data because it failed validation.");
          return;
        }
        ComponentName configuredProvider = config.provider;
        ComplicationData dataToSend;
        // The placeholder is used only when every condition holds: the gkey is on, retail mode is
        // off, the provider's package differs from the face's, the provider is not in the safe
        // list, the checker does not clear the face, and the face holds neither permission. If any
        // single one fails, for example the provider shares the face's package, the real data is
        // sent.
        if (((Boolean) controller.checkPermissionsGkey.retrieve()).booleanValue()
            && !controller.isInRetailMode()
            && !configuredProvider.getPackageName().equals(controller.activeWatchFace.getPackageName())
            && !controller.safeProvidersList.contains(configuredProvider)
            && !controller.packageChecker.checkIfWatchFaceSafeForProvider(
                configuredProvider, controller.activeWatchFace)
            && !controller.packageChecker.packageHasPermission(
                controller.activeWatchFace.getPackageName(),
                "com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA_PRIVILEGED")
            && !controller.packageChecker.packageHasPermission(
                controller.activeWatchFace.getPackageName(),
                "com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA")) {
          // The watch face may not see this provider's data, so it gets a no-permission placeholder.
          dataToSend =
              new ComplicationData.Builder(ComplicationData.TYPE_NO_PERMISSION)
                  .setShortText(ComplicationText.plainText("--"))
                  .setIcon(
                      Icon.createWithResource(
                          controller.fieldSupplier.context, R.drawable.ic_no_permission_vector))
                  .build();
        } else {
          dataToSend = complicationData;
        }
        // Delivered to the active face under its own watch face complication id, which is not the
        // same field as the complicationId used for lookup above.
        controller.sendComplicationData(
            controller.activeWatchFace, config.watchFaceComplicationId, config.provider, dataToSend);
        return;
      }
      // Answered from the store rather than the active list, so configs can be read for any watch
      // face, active or not.
      case DefaultComplicationManager.MSG_GET_COMPLICATION_CONFIGS: {
        SettableFuture<SparseArray<ComplicationConfig>> complicationConfigsFuture =
            (SettableFuture<SparseArray<ComplicationConfig>>) msg.obj;
        Bundle getConfigs = msg.getData();
        ComplicationController controller = manager.controller;
        ComponentName watchFace = getConfigs.<ComponentName>getParcelable("data_watch_face_component");
        int[] ids = getConfigs.getIntArray("data_complication_ids");
        // A future cancelled before this message runs skips the store reads entirely.
        if (!complicationConfigsFuture.isCancelled()) {
          // Keyed by watch face complication id; a duplicate id in the request simply overwrites
          // the same entry.
          SparseArray<ComplicationConfig> configs = new SparseArray<>(ids.length);
          for (int id : ids) {
            configs.put(id, controller.store.getComplicationConfig(watchFace, id));
          }
          complicationConfigsFuture.set(configs);
        }
        return;
      }
      case DefaultComplicationManager.MSG_SEND_UNSENT_COMPLICATION_DATA:
        manager.controller.sendUnsentComplicationData();
        return;
      case DefaultComplicationManager.MSG_SCHEDULE_IMMEDIATE_UPDATE_FOR_AL_FROM_PROVIDER: {
        Bundle scheduleUpdateFromProvider = msg.getData();
        ComplicationController controller = manager.controller;
        ComponentName provider =
            scheduleUpdateFromProvider.<ComponentName>getParcelable("data_provider_component");
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "scheduleImmediateUpdateForAllFromProvider " + provider);
        }
        // A null provider matches nothing, so no update is scheduled.
        if (provider != null) {
          List<ComplicationConfig> activeConfigs = controller.activeConfigs;
          int size = activeConfigs.size();
          for (int i = 0; i < size; i++) {
            ComplicationConfig config = activeConfigs.get(i);
            if (provider.equals(config.provider)) {
              controller.requester.scheduleImmediateUpdate(config);
            }
          }
        }
        return;
      }
      case DefaultComplicationManager.MSG_SCHEDULE_IMMEDIATE_UPDATE_FOR_ALL_ACTIVE: {
        ComplicationController controller = manager.controller;
        ComponentName watchFace =
            msg.getData().<ComponentName>getParcelable("data_watch_face_component");
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "scheduleImmediateUpdateForAllActive " + watchFace);
        }
        // A null watch face means whichever face is active; a named face must match the active one
        // or nothing is scheduled.
        if (watchFace == null || watchFace.equals(controller.activeWatchFace)) {
          List<ComplicationConfig> activeConfigs = controller.activeConfigs;
          int size = activeConfigs.size();
          for (int i = 0; i < size; i++) {
            ComplicationConfig config = activeConfigs.get(i);
            if (config.provider != null) {
              controller.requester.scheduleImmediateUpdate(config);
            }
          }
        }
        return;
      }
      case DefaultComplicationManager.MSG_REMOVE_PERMISSIONS: {
        ComplicationController controller = manager.controller;
        String packageName = (String) msg.obj;
        List<ComplicationConfig> activeConfigs = controller.activeConfigs;
        int size = activeConfigs.size();
        // Matching configs are collected first, so the scan of activeConfigs finishes before
        // updateComplicationConfig is called for any of them.
        List<ComplicationConfig> affectedConfigs = new ArrayList<>();
        for (int i = 0; i < size; i++) {
          ComplicationConfig config = activeConfigs.get(i);
          ComponentName provider = config.provider;
          if (provider != null && provider.getPackageName().equals(packageName)) {
            affectedConfigs.add(config);
          }
        }
        int affectedSize = affectedConfigs.size();
        for (int i = 0; i < affectedSize; i++) {
          ComplicationConfig config = affectedConfigs.get(i);
          // Each affected slot is reset to no provider and TYPE_NOT_CONFIGURED, passed as set by
          // the user.
          controller.updateComplicationConfig(
              config.watchFaceComponent,
              config.watchFaceComplicationId,
              null,
              ComplicationData.TYPE_NOT_CONFIGURED,
              true);
        }
        // Stored configs for the package are deleted after the active ones are reset, which also
        // covers faces that are not active.
        controller.store.deleteComplicationConfigForPackage(packageName);
        return;
      }
      case DefaultComplicationManager.MSG_REQUEST_UPDATE_FROM_PROVIDER: {
        ProviderConnectionManager.OnUpdateEndedCallback onUpdateEndedCallback =
            (ProviderConnectionManager.OnUpdateEndedCallback) msg.obj;
        Bundle requestUpdateFromProvider = msg.getData();
        ComplicationController controller = manager.controller;
        int complicationId = requestUpdateFromProvider.getInt("data_complication_id");
        ComponentName provider =
            requestUpdateFromProvider.<ComponentName>getParcelable("data_provider_component");
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG, "requestUpdateFromProvider " + complicationId);
        }
        ComplicationConfig config = controller.getConfigForComplicationId(complicationId);
        if (config == null) {
          Log.i(TAG, "Not requesting update as complication " + complicationId + " is not active");
          // The callback is invoked on every rejection path, so the caller is never left waiting
          // for an update that will not run.
          onUpdateEndedCallback.onUpdateEnded();
          return;
        }
        if (config.provider != null && config.provider.equals(provider)) {
          // Pending schedules are cancelled before the direct request, and the next update is
          // scheduled only afterwards, so the regular cycle continues from this request.
          controller.requester.cancelScheduledUpdates(config);
          controller.requester.requestUpdateFromProvider(config, onUpdateEndedCallback);
          controller.requester.scheduleNextUpdate(config);
          return;
        }
        Log.i(TAG,
            "Not requesting update as " + provider.flattenToShortString()
                + " is not the current provider");
        onUpdateEndedCallback.onUpdateEnded();
        return;
      }
      case DefaultComplicationManager.MSG_UPDATE_TO_NEW_PROVIDER: {
        Bundle updateToNewProvider = msg.getData();
        ComplicationController controller = manager.controller;
        ComponentName oldProvider =
            updateToNewProvider.<ComponentName>getParcelable("data_old_provider_component");
        ComponentName newProvider =
            updateToNewProvider.<ComponentName>getParcelable("data_new_provider_component");
        // Iterate over a copy since the active configs are replaced in the loop.
        ImmutableList<ComplicationConfig> activeConfigsCopy =
            ImmutableList.copyOf(controller.activeConfigs);
        // Each config using oldProvider is replaced by one with the same ids and type but
        // newProvider; a TYPE_NO_DATA placeholder is sent before activation, and the new config
        // joins the end of the list.
        for (ComplicationConfig config : activeConfigsCopy) {
          ComponentName provider = config.provider;
          if (provider != null && provider.equals(oldProvider)) {
            controller.activeConfigs.remove(config);
            ComplicationConfig updatedConfig =
                new ComplicationConfig(
                    config.complicationId,
                    config.watchFaceComponent,
                    config.watchFaceComplicationId,
                    newProvider,
                    config.type);
            controller.sendEmptyDataOfType(
                ComplicationData.TYPE_NO_DATA,
                config.watchFaceComponent,
                config.watchFaceComplicationId,
                updatedConfig.provider);
            controller.activateComplication(updatedConfig);
            controller.activeConfigs.add(updatedConfig);
          }
        }
        // The store is updated after the active list, so saved configs for inactive faces move to
        // the new provider as well.
        controller.store.updateToNewProvider(oldProvider, newProvider);
        return;
      }
      default:
        throw new IllegalArgumentException(
            "Unexpected message on complication handler: " + msg.what);
    }
  }
}
