package com.google.android.clockwork.common.gcore.wearable;

import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

/**
 * Writer of the Wearable Data API whose behavior is analogous to DataApi.
 */
public interface ListenableDataApiWriter {
    /**
     * Shared empty map to pass when a data item has no assets. putDataItemOnLocalNode iterates the
     * map, so it cannot be null.
     */
    ImmutableMap NO_ASSETS = ImmutableMap.of();

    ListenableFuture putDataItemOnLocalNode(String path, byte[] payload, Map assets);

    ListenableFuture removeDataItems(DataApiWriter$DeleteMatcher matcher);
}
