/*
 * Brings the watch face data item store in line with the installed watch faces, either for one
 * package or, when packageName is null, for every watch face. run() returns early while the
 * Bluetooth mode reads as 0. Otherwise it adds an entry for each usable watch face, with companion
 * configuration read from its service meta-data. It then removes each component the store lists
 * for the same key that was not added in this pass. Removal depends on the set built during the
 * add loop, so the add loop must run first, and a watch face skipped for missing meta-data or
 * preview is removed as well.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

import java.util.Optional;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Responsible for updating (adding/removing) WatchFaceDataItems for a package, or for all watch
 * faces when no package is given.
 */
public final class PackageUpdateRunnable extends NamedRunnable {

  /**
   * Fetched from the shared DefaultBluetoothModeProvider when the runnable is built and read again
   * on every run().
   */
  private final BluetoothModeProvider bluetoothStatus;
  private final WatchFaceRepository watchFaceDataSource;
  private final WatchFaceStore dataItemStore;
  /**
   * Null selects every watch face; the same value is also the key for finding stale entries in the
   * store.
   */
  private final String packageName;

  public PackageUpdateRunnable(
      final Context context,
      final WatchFaceRepository watchFaceDataSource,
      final WatchFaceStore dataItemStore,
      final String packageName) {
    super("WFUpdatePackageRunnable");
    this.bluetoothStatus =
        (BluetoothModeProvider) DefaultBluetoothModeProvider.INSTANCE.get(context);
    this.watchFaceDataSource = watchFaceDataSource;
    this.dataItemStore = dataItemStore;
    this.packageName = packageName;
  }

  @Override
  public void run() {
    // No updates are done while the bluetooth mode is unknown.
    if (bluetoothStatus.getBluetoothModeCurrent() == 0) {
      LogUtil.info("WFUpdatePackageRunnable", "Bluetooth mode is unknown. Not doing any updates.");
      return;
    }

    // Components written during this run; any stored component not in this set counts as stale in
    // the removal pass.
    Set<ComponentName> componentsWithDataItems = new HashSet<>();
    List<WatchFaceInfo> standaloneWatchFaces;
    // With a package, only that package's services are fetched through the manager, filtered by
    // the repository and copied into a read-only list.
    if (packageName == null) {
      standaloneWatchFaces = watchFaceDataSource.getAllWatchFaces();
    } else {
      standaloneWatchFaces =
          ReadOnlyList.copyOf(
              watchFaceDataSource.filterWatchFaces(
                  ((WatchFaceManager) watchFaceDataSource.watchFaceManager)
                      .getWatchFacesForPackage(packageName)));
    }

    // Now we can add in the watch faces for the given package (if necessary)
    for (WatchFaceInfo watchFace : standaloneWatchFaces) {
      ComponentInfo componentInfo =
          ((WatchFaceManager) watchFaceDataSource.watchFaceManager)
              .getWatchFaceInfo(watchFace.getComponent());
      // A null ComponentInfo and a missing meta-data bundle take the same skip path, since the
      // manager returns null unless the component resolves to exactly one service.
      Bundle metaData = (componentInfo == null) ? null : componentInfo.metaData;
      if (metaData == null) {
        LogUtil.warn(
            "WFUpdatePackageRunnable",
            "Watch face bundle is null. Skipping " + watchFace);
        continue;
      }
      if (watchFace.getPreviewResId() == 0) {
        LogUtil.warn(
            "WFUpdatePackageRunnable",
            MessageFormatter.concatObjectWithSuffix(
                watchFace,
                "The preview id of the watch face ",
                " could not be found."));
        // We should skip the watch face if its preview id could not be found.
        continue;
      }
      CompanionOnlyWatchFaceDataBuilder companionOnlyBuilder =
          new CompanionOnlyWatchFaceDataBuilder(null, null);
      companionOnlyBuilder.setCompanionConfigurationAction(Optional.empty());
      companionOnlyBuilder.setBuiltinConfigurationEnabled(Optional.empty());
      companionOnlyBuilder.setCompanionConfigurationAction(
          Optional.ofNullable(
              metaData.getString(
                  "com.google.android.wearable.watchface.companionConfigurationAction")));
      // containsKey keeps an absent key as Optional.empty(); getBoolean alone would turn a missing
      // key into Optional.of(false).
      companionOnlyBuilder.setBuiltinConfigurationEnabled(
          metaData.containsKey(
                  "com.google.android.wearable.watchface.companionBuiltinConfigurationEnabled")
              ? Optional.of(
                  Boolean.valueOf(
                      metaData.getBoolean(
                          "com.google.android.wearable.watchface.companionBuiltinConfigurationEnabled")))
              : Optional.empty());
      CompanionOnlyWatchFaceData companionOnlyData =
          new CompanionOnlyWatchFaceData(
              (Optional) companionOnlyBuilder.companionConfigurationAction,
              (Optional) companionOnlyBuilder.builtinConfigurationEnabled);
      LogUtil.debugFormat("WFUpdatePackageRunnable", "Adding watch face: %s", watchFace.getComponent());
      dataItemStore.addWatchFace(watchFace, companionOnlyData);

      // Recorded only after a successful add, so faces skipped above stay out of the set and have
      // their entries removed below.
      componentsWithDataItems.add(watchFace.getComponent());
    }

    // The above only adds new data. Here, we remove all the stale data (e.g., uninstalled watch
    // faces) from the data item store.
    Iterator iterator = dataItemStore.findWatchFacesForNode(packageName).componentIterator();
    while (iterator.hasNext()) {
      ComponentName component = (ComponentName) iterator.next();
      if (!componentsWithDataItems.contains(component)) {
        LogUtil.verboseFormat(
            "WFUpdatePackageRunnable", "Removing outdated DataItem for: %s", component);
        dataItemStore.removeWatchFace(component);
      }
    }
  }
}
