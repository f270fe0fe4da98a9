/*
 * Writes this device's display metrics and build properties into a data item at the device-info
 * path on the local node, but only when they differ from what is already stored. The call method
 * first resolves the local node id. It then fetches any existing item for that node and merges
 * fresh values over the stored bundle. It writes only when the result has changed. It returns true
 * once the item is known to be current and false when any step fails.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import android.os.Build;
import android.util.DisplayMetrics;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import java.util.concurrent.ExecutionException;

public final class DeviceInfoWriter extends NamedCallable {
    /**
     * Unlike the other suppliers this one is not null-checked, so a null here only fails later,
     * inside call.
     */
    private final Provider2 nodeIdSupplier;
    private final Provider2 dataClientSupplier;
    private final Provider2 writerClientSupplier;
    private final DisplayMetrics displayMetrics;
    private final Provider2 dataItemFactory;
    /**
     * Published under the display_circular key.
     */
    private final boolean isRound;

    public DeviceInfoWriter(
            Provider2 localNodeIdProvider,
            Provider2 dataItemBufferClientSupplier,
            Provider2 dataItemClientSupplier,
            Provider2 dataItemFactory,
            DisplayMetrics displayMetrics,
            boolean isRound) {
        super("DeviceInfoRunnable");
        this.nodeIdSupplier = localNodeIdProvider;
        this.dataClientSupplier = Preconditions.checkNotNull(dataItemBufferClientSupplier);
        this.writerClientSupplier = Preconditions.checkNotNull(dataItemClientSupplier);
        this.displayMetrics = Preconditions.checkNotNull(displayMetrics);
        this.dataItemFactory = Preconditions.checkNotNull(dataItemFactory);
        this.isRound = isRound;
    }

    @Override
    public Object call() {
        // Both branches set this to true, so true comes back whenever the item ends up current;
        // every failure path returns false earlier.
        boolean dataItemWasPresentOrWritten;
        LogUtil.debugLoggable("DeviceInfoRunnable", "maybeWriteDataItemWithLocalNode");
        String nodeId;
        try {
            // Blocks until the node-id future completes; a failure surfaces as a RuntimeException
            // and yields false.
            nodeId = (String) CommonUtils.getUnchecked(((LocalNodeIdProvider) nodeIdSupplier.get()).getNodeFuture());
        } catch (RuntimeException e) {
            LogUtil.warn("DeviceInfoRunnable", "Error getting local node: ".concat(String.valueOf(e.getMessage())));
            return false;
        }
        ImmutableList existingItems;
        try {
            // Blocks on the fetch; only items for this node at the device-info path are returned.
            existingItems = (ImmutableList) ((Shim) dataClientSupplier.get()).fetchDataItemsForNode(nodeId, DeviceInfoPath.deviceInfoPath).get();
        } catch (ExecutionException | InterruptedException e) {
            LogUtil.warn("DeviceInfoRunnable", "Error retrieving existing data item: ".concat(String.valueOf(e.getMessage())));
            return false;
        }
        // Only the first matching item is used; any further items are ignored.
        DataItemSnapshot existingDataItem = existingItems.isEmpty() ? null : (DataItemSnapshot) existingItems.get(0);
        LogUtil.debugLoggableFormat("DeviceInfoRunnable", "writeDataItemIfChanged existing=%s", existingDataItem);
        // Starting from the stored bundle keeps keys that this writer does not set, so a rewrite
        // does not drop them.
        SimpleDataMap dataBundle = existingDataItem == null ? new SimpleDataMap() : ((WearUtils) dataItemFactory.get()).parseDataBundle(existingDataItem.data);
        dataBundle.putFloat("display_density", displayMetrics.density);
        dataBundle.putInt("display_density_dpi", displayMetrics.densityDpi);
        dataBundle.putInt("display_height_pixels", displayMetrics.heightPixels);
        dataBundle.putInt("display_width_pixels", displayMetrics.widthPixels);
        dataBundle.putFloat("display_scaled_density", displayMetrics.scaledDensity);
        dataBundle.putFloat("display_xdpi", displayMetrics.xdpi);
        dataBundle.putFloat("display_ydpi", displayMetrics.ydpi);
        dataBundle.putBoolean("display_circular", isRound);
        dataBundle.putInt("build_version_sdk_int", Build.VERSION.SDK_INT);
        dataBundle.putString("build_version_codename", Build.VERSION.CODENAME);
        dataBundle.putString("build_version_incremental", Build.VERSION.INCREMENTAL);
        dataBundle.putString("build_version_release", Build.VERSION.RELEASE);
        dataBundle.putString("build_type", Build.TYPE);
        dataBundle.putString("build_board", Build.BOARD);
        dataBundle.putString("build_bootloader", Build.BOOTLOADER);
        dataBundle.putString("build_brand", Build.BRAND);
        dataBundle.putString("build_fingerprint", Build.FINGERPRINT);
        dataBundle.putString("build_hardware", Build.HARDWARE);
        dataBundle.putString("build_manufacturer", Build.MANUFACTURER);
        dataBundle.putString("build_model", Build.MODEL);
        dataBundle.putString("build_product", Build.PRODUCT);
        // The existing data is parsed a second time as the baseline, because dataBundle was built
        // from the first parse and has since been changed. For example, if the density and every
        // build field match the stored values, the bundles are equal and nothing is written.
        if (existingDataItem == null || !dataBundle.equals(((WearUtils) dataItemFactory.get()).parseDataBundle(existingDataItem.data))) {
            LogUtil.debugLoggableFormat("DeviceInfoRunnable", "writeDataItemIfChanged: writing new data: %s", dataBundle);
            try {
                ((ListenableDataApiWriter) writerClientSupplier.get()).putDataItemOnLocalNode(DeviceInfoPath.deviceInfoPath, ((WearUtils) dataItemFactory.get()).serializeBundle(dataBundle), ListenableDataApiWriter.NO_ASSETS).get();
            } catch (ExecutionException | InterruptedException e) {
                // A failed write returns false, so the item may still hold stale values.
                LogUtil.warn("DeviceInfoRunnable", "Error writing data item: ".concat(String.valueOf(e.getMessage())));
                return false;
            }
            LogUtil.debugLoggable("DeviceInfoRunnable", "writeDataItemIfChanged: data item written");
            // Reached only after the write future has completed without error.
            dataItemWasPresentOrWritten = true;
        } else {
            LogUtil.debugLoggable("DeviceInfoRunnable", "writeDataItemIfChanged data not modified");
            dataItemWasPresentOrWritten = true;
        }
        return dataItemWasPresentOrWritten;
    }
}
