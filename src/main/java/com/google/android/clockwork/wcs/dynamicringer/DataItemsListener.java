/*
 * Applies the companion's stored dynamic ringer setting to a DynamicRingerWriter once the read
 * started in initializeFromDataItem completes. Each data item in a successful result is parsed as
 * a DataMap, and its "enabled" flag is copied into the writer, which then recomputes and may
 * publish its status. A failure is only logged and leaves the writer's flag unchanged.
 */
package com.google.android.clockwork.wcs.dynamicringer;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader$DataItem;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.wearable.DataMap;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Future;

final class DataItemsListener extends AbstractCwFutureListener {
    final DynamicRingerWriter writer;

    public DataItemsListener(DynamicRingerWriter writer, Future<?> future) {
        super("DynamicRingerWriter#initialize", future);
        this.writer = writer;
    }

    @Override
    public final void onFailure(Throwable t) {
        LogUtil.logE(
                "DynamicRingerWriter",
                "Failed to read dynamic ringer enabled status from data item");
    }

    @Override
    public final void onSuccess(Object obj) {
        ImmutableList<ListenableDataApiReader$DataItem> items = (ImmutableList) obj;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            // Items are applied in order, so with several items the last one's value remains. An
            // empty list changes nothing.
            DataMap itemDataMap = DataMap.fromByteArray(items.get(i).payload);
            DynamicRingerWriter dynamicRingerWriter = this.writer;
            boolean enabled = itemDataMap.getBoolean("enabled");
            dynamicRingerWriter.dynamicRingerEnabled = enabled;
            dynamicRingerWriter.updateDynamicRingerStatus();
        }
    }
}
