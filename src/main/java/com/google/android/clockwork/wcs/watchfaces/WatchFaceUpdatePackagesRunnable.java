/*
 * Syncs the set of visible watch faces with the companion notifier. The run stops early while the
 * Bluetooth mode is unknown. Otherwise it lists all watch faces through the info resolver and
 * keeps those the predicate accepts. Each kept face with both a meta-data bundle and a preview
 * drawable is sent to the notifier with its companion settings and recorded as visible. It then
 * deletes stored entries that the predicate accepts but that were not recorded in this pass.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public final class WatchFaceUpdatePackagesRunnable extends AbstractCwRunnable {
  private static final String TAG = "WFUpdatePackageRunnable";

  /**
   * Optional meta-data keys copied into the companion data. When a key is absent, the matching
   * field is left as Optional.empty().
   */
  private static final String WATCH_FACE_META_DATA_COMPANION_CONFIG_ACTION =
      "com.google.android.wearable.watchface.companionConfigurationAction";
  private static final String WATCH_FACE_META_DATA_COMPANION_BUILTIN_CONFIG =
      "com.google.android.wearable.watchface.companionBuiltinConfigurationEnabled";

  private final BluetoothModeManager bluetoothModeManager;
  private final WatchFaceInfoResolver watchFaceResolver;
  private final CompanionWatchFaceNotifier companionNotifier;
  /**
   * The same predicate limits both which faces are published and which stored entries may be
   * pruned.
   */
  private final Predicate watchFacePredicate;

  public WatchFaceUpdatePackagesRunnable(
      BluetoothModeManager bluetoothModeManager,
      WatchFaceInfoResolver watchFaceResolver,
      CompanionWatchFaceNotifier companionNotifier,
      Predicate<ComponentName> watchFacePredicate) {
    super(TAG);
    this.bluetoothModeManager = bluetoothModeManager;
    this.watchFaceResolver = watchFaceResolver;
    this.companionNotifier = companionNotifier;
    this.watchFacePredicate = Preconditions.checkNotNull(watchFacePredicate);
  }

  @Override
  public void run() {
    int mode = bluetoothModeManager.getBluetoothMode();
    // Mode 0 means the Bluetooth mode is unknown.
    if (mode == 0) {
      LogUtil.logI(TAG, "Bluetooth mode is unknown. Not doing any updates.");
      return;
    }

    // Holds only faces published in this run. A face skipped for a missing bundle or preview is
    // absent here, so any stored entry for it is pruned below.
    Set<ComponentName> visibleWatchFaces = new HashSet<>();
    // Add all visible watch faces.
    for (WatchFaceInfo info : (List<WatchFaceInfo>) watchFaceResolver.getAllWatchFaces()) {
      ComponentName component = info.getComponent();
      if (watchFacePredicate.apply(component)) {
        Bundle watchFaceBundle = watchFaceResolver.getBundle(info);
        if (watchFaceBundle == null) {
          String watchFaceInfo = String.valueOf(info);
          LogUtil.logW(TAG,
              new StringBuilder(36 + String.valueOf(watchFaceInfo).length())
                  .append("Watch face bundle is null. Skipping ").append(
                      watchFaceInfo).toString());
          continue;
        }

        Drawable drawable = watchFaceResolver.getPreviewImage(info);
        if (drawable == null) {
          String watchFaceInfo = String.valueOf(info);
          LogUtil.logW(TAG,
              new StringBuilder(62 + String.valueOf(watchFaceInfo).length())
                  .append("The preview drawable of the watch face ").append(
                      watchFaceInfo).append(
                      " could not be retrieved").toString());
          continue;
        }
        AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData$Builder dataBuilder =
            new AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData$Builder();
        // Both optional fields start empty and are overwritten just below. The preview is assigned
        // straight to the builder field.
        dataBuilder.setCompanionConfigAction(Optional.empty());
        dataBuilder.setCompanionBuiltinConfigurationEnabled(Optional.empty());
        dataBuilder.preview = drawable;
        dataBuilder.setCompanionConfigAction(
            Optional.ofNullable(
                watchFaceBundle.getString(WATCH_FACE_META_DATA_COMPANION_CONFIG_ACTION)));
        // containsKey distinguishes an absent flag (empty) from an explicit false. Example: a
        // bundle without the key gives Optional.empty(), and one holding false gives
        // Optional.of(false).
        dataBuilder.setCompanionBuiltinConfigurationEnabled(
            watchFaceBundle.containsKey(WATCH_FACE_META_DATA_COMPANION_BUILTIN_CONFIG)
                ? Optional.of(
                    watchFaceBundle.getBoolean(WATCH_FACE_META_DATA_COMPANION_BUILTIN_CONFIG))
                : Optional.empty());
        // Preview is a required property. The builder's check throws if it is absent before the
        // data object is constructed.
        Drawable preview = dataBuilder.preview;
        if (preview == null) {
          throw new IllegalStateException("Missing required properties: preview");
        }
        AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData watchFaceMetadata =
            new AutoValue_CompanionWatchFaceNotifier_CompanionOnlyWatchFaceData(
                dataBuilder.companionConfigAction,
                preview,
                dataBuilder.companionBuiltinConfigurationEnabled);
        LogUtil.logV(TAG, "Watch face: %s with companion data %s", info, watchFaceMetadata);
        companionNotifier.addVisibleWatchFace(info, watchFaceMetadata);
        visibleWatchFaces.add(info.getComponent());
      }
    }

    // Delete existing watch faces that are no longer visible.
    Collection<ComponentName> existingWatchFaces = companionNotifier.getLocalWatchFaces();
    // With no list of stored entries, nothing is pruned, but the additions above have already been
    // sent.
    if (existingWatchFaces == null) {
      LogUtil.logW(TAG, "Cannot find existing watch faces to prune");
      return;
    }
    for (ComponentName componentName : existingWatchFaces) {
      // Example: stored {A, B}, published {A}, predicate accepts B, so B is deleted. A stored
      // entry the predicate rejects is never touched.
      if (!visibleWatchFaces.contains(componentName)
          && watchFacePredicate.apply(componentName)) {
        LogUtil.logV(TAG, "Removing outdated DataItem for: %s", componentName);
        companionNotifier.deleteWatchFaceInfo(componentName);
      }
    }
  }
}
