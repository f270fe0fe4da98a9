package com.google.android.clockwork.common.gcore.wearable;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

/**
 * Default implementation of {@link ListenableDataApiReader}.
 */
public final class DefaultListenableDataApiReader implements ListenableDataApiReader {
    public final DataClient dataClient;

    /**
     * Rejects null or empty nodes and the "*" wildcard with IllegalArgumentException, so each
     * lookup targets one node.
     */
    private static void checkNodeArgument(String node) {
        Preconditions.checkArgument(!TextUtils.isEmpty(node), "Node cannot be empty");
        Preconditions.checkArgument(!TextUtils.equals(node, "*"), "Wildcard match on node not allowed");
    }

    @Override
    public final ListenableFuture getDataItemsFromLocalNodeWithPath(String path) {
        // Passes the node as the literal authority "local".
        return getDataItemsFromNodeWithPath("local", path);
    }

    @Override
    public final ListenableFuture getDataItemsFromLocalNodeWithPrefix(String prefix) {
        checkNodeArgument("local");
        // Example: "/config/" passes, while "/config" throws IllegalArgumentException.
        Preconditions.checkArgument(prefix.endsWith("/"), "Prefix must end with a /");
        String valueOf = String.valueOf(prefix);
        // A prefix ending in "/" is never empty, so the message always takes the concat branch.
        LogUtil.logDOrNotUser("ListenableDataApiReader", valueOf.length() != 0 ? "Fetching data items with node local and prefix ".concat(valueOf) : new String(valueOf));
        // Filter type 1 is DataClient.FILTER_PREFIX, which matches every item whose path starts
        // with the prefix.
        return Futures.transformAsync(TaskFutures.toListenableFuture(this.dataClient.getDataItems(wearUriFromNodeAndPath("local", prefix), 1)), new AsyncFunction() {
            @Override
            public final ListenableFuture apply(Object obj) {
                DataItemBuffer dataItemBuffer = (DataItemBuffer) obj;
                try {
                    if (dataItemBuffer.getStatus().isSuccess()) {
                        // Iterables.transform is lazy, so ImmutableList.copyOf must build the
                        // whole list before the finally block releases the buffer.
                        return Futures.immediateFuture(ImmutableList.copyOf(Iterables.transform(dataItemBuffer, new Function() {
                            @Override
                            public final Object apply(Object item) {
                                DataItem dataItem = (DataItem) item;
                                Uri uri = dataItem.getUri();
                                byte[] data = dataItem.getData();
                                ImmutableMap assetMap;
                                // Items without assets share the empty immutable map instead of
                                // building one.
                                if (dataItem.getAssets().isEmpty()) {
                                    assetMap = ImmutableMap.of();
                                } else {
                                    ImmutableMap.Builder builder = ImmutableMap.builder();
                                    Map<String, DataItemAsset> assets = dataItem.getAssets();
                                    for (Map.Entry<String, DataItemAsset> entry : assets.entrySet()) {
                                        String key = entry.getKey();
                                        DataItemAsset dataItemAsset = entry.getValue();
                                        // Each asset is wrapped with this reader, so its bytes are
                                        // fetched later through the same client.
                                        builder.put(key, new DefaultListenableDataApiReader$DefaultListenableAsset(DefaultListenableDataApiReader.this, dataItemAsset));
                                    }
                                    assetMap = builder.build();
                                }
                                return new ListenableDataApiReader$DataItem(uri, data, assetMap);
                            }
                        })));
                    }
                    // A failed status gives a failed future and no partial list.
                    return Futures.immediateFailedFuture(failureStatusToException(dataItemBuffer.getStatus()));
                } finally {
                    // The buffer is released on both the success and failure paths.
                    dataItemBuffer.release();
                }
            }
        }, MoreExecutors.directExecutor());
    }

    @Override
    public final ListenableFuture getDataItemsFromNodeWithPath(String node, String path) {
        checkNodeArgument(node);
        int length = node.length();
        int length2 = path.length();
        // 40 is the combined length of the two literals, 30 for "Fetching data items with node "
        // and 10 for " and path ", so the builder does not grow.
        StringBuilder sb = new StringBuilder(length + 40 + length2);
        sb.append("Fetching data items with node ");
        sb.append(node);
        sb.append(" and path ");
        sb.append(path);
        LogUtil.logDOrNotUser("ListenableDataApiReader", sb.toString());
        // Filter type 0 is DataClient.FILTER_LITERAL, which matches only the exact path.
        return Futures.transformAsync(TaskFutures.toListenableFuture(this.dataClient.getDataItems(wearUriFromNodeAndPath(node, path), 0)), new AsyncFunction() {
            @Override
            public final ListenableFuture apply(Object obj) {
                DataItemBuffer dataItemBuffer = (DataItemBuffer) obj;
                try {
                    if (dataItemBuffer.getStatus().isSuccess()) {
                        // The list is copied before the finally block releases the buffer, as in
                        // the prefix lookup.
                        return Futures.immediateFuture(ImmutableList.copyOf(Iterables.transform(dataItemBuffer, new Function() {
                            @Override
                            public final Object apply(Object item) {
                                DataItem dataItem = (DataItem) item;
                                Uri uri = dataItem.getUri();
                                byte[] data = dataItem.getData();
                                ImmutableMap assetMap;
                                if (dataItem.getAssets().isEmpty()) {
                                    assetMap = ImmutableMap.of();
                                } else {
                                    ImmutableMap.Builder builder = ImmutableMap.builder();
                                    Map<String, DataItemAsset> assets = dataItem.getAssets();
                                    for (Map.Entry<String, DataItemAsset> entry : assets.entrySet()) {
                                        String key = entry.getKey();
                                        DataItemAsset dataItemAsset = entry.getValue();
                                        builder.put(key, new DefaultListenableDataApiReader$DefaultListenableAsset(DefaultListenableDataApiReader.this, dataItemAsset));
                                    }
                                    assetMap = builder.build();
                                }
                                return new ListenableDataApiReader$DataItem(uri, data, assetMap);
                            }
                        })));
                    }
                    // A failed status gives a failed future carrying the status code.
                    return Futures.immediateFailedFuture(failureStatusToException(dataItemBuffer.getStatus()));
                } finally {
                    dataItemBuffer.release();
                }
            }
        }, MoreExecutors.directExecutor());
    }

    public DefaultListenableDataApiReader(DataClient dataClient) {
        this.dataClient = dataClient;
    }

    private static Uri wearUriFromNodeAndPath(String node, String path) {
        return new Uri.Builder().authority(node).scheme("wear").path(path).build();
    }

    public static GmsCoreDataApiException failureStatusToException(Status status) {
        // Callers must pass only a failed status; a successful one throws
        // IllegalArgumentException.
        Preconditions.checkArgument(!status.isSuccess());
        String statusText = String.valueOf(status);
        // 39 is the length of the message prefix, so the capacity fits the status text exactly.
        StringBuilder message = new StringBuilder(statusText.length() + 39);
        message.append("An error occurred fetching data items: ");
        message.append(statusText);
        return new GmsCoreDataApiException(status.getStatusCode(), message.toString());
    }
}
