package com.google.android.clockwork.common.gcore.wearable;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Reader for the Wearable Data API. Each retrieval method produces a {@link ListenableFuture} that
 * holds data for a corresponding {@link DataItem}.
 */
public interface ListenableDataApiReader {

    ListenableFuture getDataItemsFromLocalNodeWithPath(String path);

    ListenableFuture getDataItemsFromLocalNodeWithPrefix(String pathPrefix);

    /**
     * Unlike the other two methods, this reads from the given nodeId rather than the local node.
     */
    ListenableFuture getDataItemsFromNodeWithPath(String nodeId, String path);
}
