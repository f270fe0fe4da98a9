/*
 * Publishes this watch's display metrics and build properties as a data item under the local node,
 * writing only when the content changes. call looks up the local node id and reads any existing
 * item at Constants.DATA_ITEM_NAME. It overlays the current values on that item's map and compares
 * the result with the stored payload. The Boolean it returns is true when the data was already
 * current or was written, and false when the node lookup, the read or the write failed.
 */
package com.google.android.clockwork.home.deviceinfo;

import android.os.Build;
import android.util.DisplayMetrics;

import com.google.android.clockwork.common.concurrent.AbstractCwCallable;
import com.google.android.clockwork.common.database.TypedCursor;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.deviceinfo.Constants;
import com.google.common.base.Preconditions;

import java.io.IOException;

public final class DeviceInfoCallable extends AbstractCwCallable {
    private final DataApiReader dataApiReader;
    private final DataApiWriter dataApiWriter;
    private final DisplayMetrics displayMetrics;
    private final boolean isScreenRound;
    private final LocalNodeIdProvider localNodeIdProvider;

    public DeviceInfoCallable(LocalNodeIdProvider localNodeIdProvider, DataApiReader dataApiReader, DataApiWriter dataApiWriter, DisplayMetrics displayMetrics, boolean isScreenRound) {
        super("DeviceInfoRunnable");
        this.localNodeIdProvider = localNodeIdProvider;
        this.dataApiReader = dataApiReader;
        this.dataApiWriter = dataApiWriter;
        // Only the metrics are null-checked up front; a null reader, writer or node provider would
        // surface only when call runs.
        this.displayMetrics = (DisplayMetrics) Preconditions.checkNotNull(displayMetrics);
        this.isScreenRound = isScreenRound;
    }

    public final Object call() {
        boolean success;
        String nodeId;
        LogUtil.logD("DeviceInfoRunnable", "maybeWriteDataItemWithLocalNode");
        try {
            // This is a synchronous lookup, so call is expected to run off the main thread.
            nodeId = this.localNodeIdProvider.getLocalNodeIdSync();
            success = true;
        } catch (IOException exception) {
            String valueOf = String.valueOf(exception.getMessage());
            LogUtil.logW("DeviceInfoRunnable", valueOf.length() != 0 ? "Error getting local node: ".concat(valueOf) : new String("Error getting local node: "));
            success = false;
            nodeId = null;
        }
        // A failed node lookup skips all data-item work and falls through to return false.
        if (success) {
            try {
                TypedCursor dataItemCursor = this.dataApiReader.dataItemsFromNodeWithPath(nodeId, Constants.DATA_ITEM_NAME).getAsCursor();
                DataApiReader$DataItem existingDataItem = null;
                // Only row 0 is used; any further rows at that path are ignored.
                if (dataItemCursor.getCount() > 0) {
                    existingDataItem = (DataApiReader$DataItem) dataItemCursor.getRow(0);
                }
                LogUtil.logD("DeviceInfoRunnable", "writeDataItemIfChanged existing=%s", existingDataItem);
                // Starting from the stored payload keeps keys this method does not set, so only
                // the listed fields are overwritten.
                SimpleDataMap data = existingDataItem == null ? new SimpleDataMap() : SimpleDataMap.fromByteArray(existingDataItem.payload);
                data.put("display_density", this.displayMetrics.density);
                data.putInt("display_density_dpi", this.displayMetrics.densityDpi);
                data.putInt("display_height_pixels", this.displayMetrics.heightPixels);
                data.putInt("display_width_pixels", this.displayMetrics.widthPixels);
                data.put("display_scaled_density", this.displayMetrics.scaledDensity);
                data.put("display_xdpi", this.displayMetrics.xdpi);
                data.put("display_ydpi", this.displayMetrics.ydpi);
                data.put("display_circular", this.isScreenRound);
                data.putInt("build_version_sdk_int", Build.VERSION.SDK_INT);
                data.put("build_version_codename", Build.VERSION.CODENAME);
                data.put("build_version_incremental", Build.VERSION.INCREMENTAL);
                data.put("build_version_release", Build.VERSION.RELEASE);
                data.put("build_type", Build.TYPE);
                data.put("build_board", Build.BOARD);
                data.put("build_bootloader", Build.BOOTLOADER);
                data.put("build_brand", Build.BRAND);
                data.put("build_fingerprint", Build.FINGERPRINT);
                data.put("build_hardware", Build.HARDWARE);
                data.put("build_manufacturer", Build.MANUFACTURER);
                data.put("build_model", Build.MODEL);
                data.put("build_product", Build.PRODUCT);
                // The comparison decodes the stored payload again because data has just been
                // mutated. For example, if only display_width_pixels changed from 384 to 390,
                // equals fails and the item is rewritten; if nothing changed, no write happens.
                if (existingDataItem == null || !data.equals(SimpleDataMap.fromByteArray(existingDataItem.payload))) {
                    LogUtil.logD("DeviceInfoRunnable", "writeDataItemIfChanged: writing new data: %s", data);
                    try {
                        this.dataApiWriter.putDataItemForLocalNode(Constants.DATA_ITEM_NAME, data.toByteArray(), DataApiWriter.NO_ASSETS);
                    } catch (IOException exception2) {
                        String valueOf2 = String.valueOf(exception2.getMessage());
                        LogUtil.logW("DeviceInfoRunnable", valueOf2.length() != 0 ? "Error writing data item: ".concat(valueOf2) : new String("Error writing data item: "));
                        success = false;
                        // A failed write reports false.
                        return Boolean.valueOf(success);
                    }
                    LogUtil.logD("DeviceInfoRunnable", "writeDataItemIfChanged: data item written");
                    return Boolean.valueOf(success);
                }
                LogUtil.logD("DeviceInfoRunnable", "writeDataItemIfChanged data not modified");
                // Unchanged data counts as success, since the stored item already matches.
                return Boolean.valueOf(success);
            } catch (IOException exception3) {
                String valueOf3 = String.valueOf(exception3.getMessage());
                LogUtil.logW("DeviceInfoRunnable", valueOf3.length() != 0 ? "Error retrieving existing data item: ".concat(valueOf3) : new String("Error retrieving existing data item: "));
                // A read failure falls through to the final return with false.
                success = false;
            }
        }
        return Boolean.valueOf(success);
    }
}
