package com.google.android.clockwork.common.gcore.wearable;

import android.net.Uri;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.internal.DataClientImpl;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.Set;

/**
 * A default implementation of ListenableDataApiWriter.
 */
public final class DefaultListenableDataApiWriter implements ListenableDataApiWriter {
    /**
     * The only state; set once in the constructor and shared by both operations.
     */
    private final DataClient dataClient;

    @Override
    public final ListenableFuture putDataItemOnLocalNode(String path, byte[] data, Map assets) {
        PutDataRequest request;
        request = PutDataRequest.create(path);
        request.setData(data);
        request.setUrgent();
        // Each map entry becomes a named Asset built from its raw bytes; an empty map such as
        // NO_ASSETS adds none.
        for (Map.Entry entry : (Set<Map.Entry>) assets.entrySet()) {
            byte[] rawAsset = (byte[]) entry.getValue();
            Asset asset;
            asset = Asset.createFromBytes(rawAsset);
            request.putAsset((String) entry.getKey(), asset);
        }
        LogUtil.logDOrNotUser("ListenableDataApiWriter", "Writing data items with uri=%s", request.getUri());
        Task putTask = dataClient.putDataItem(request);
        // The result is mapped to null, so callers learn only success, failure or cancellation.
        return Futures.transform(TaskFutures.toListenableFuture(putTask),
                DefaultListenableDataApiWriter$$ExternalSyntheticLambda0.INSTANCE, MoreExecutors.directExecutor());
    }

    @Override
    public final ListenableFuture removeDataItems(DataApiWriter$DeleteMatcher matcher) {
        DataApiWriter$DeleteMatcher deleteMatcher = matcher;
        String node;
        node = deleteMatcher.localNode ? "local" : deleteMatcher.node != null ? deleteMatcher.node : "*";
        LogUtil.logDOrNotUser("ListenableDataApiWriter", "Removing data items with node=%s, path=%s, pathMatching=%s",
                node, deleteMatcher.path, deleteMatcher.pathMatching);
        GoogleApi client = dataClient;
        Uri.Builder authority = new Uri.Builder().scheme("wear").authority(node);
        Uri uri;
        uri = authority.path(deleteMatcher.path).build();
        // Filter type 1 matches by path prefix, 0 by exact path.
        int filterType = deleteMatcher.pathMatching == DataApiWriter$DeleteMatcher$PathMatching.PREFIX ? 1 : 0;
        // Reaches the filter-type overload through the client's oldApi, which needs the DataClient
        // to be a DataClientImpl or the cast throws.
        PendingResult deleteDataItems = ((DataClientImpl) client).oldApi.deleteDataItems(client.mWrapper, uri, filterType);
        return Futures.transform(TaskFutures.toListenableFuture(PendingResultUtil.toTask(deleteDataItems,
                result -> ((DataApi.DeleteDataItemsResult) result).getNumDeleted())), DefaultListenableDataApiWriter$$ExternalSyntheticLambda1.INSTANCE,
                MoreExecutors.directExecutor());
    }

    public DefaultListenableDataApiWriter(DataClient dataClient) {
        this.dataClient = dataClient;
    }
}
