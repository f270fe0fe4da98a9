/*
 * Writes and deletes Wearable data items through a DataClient and returns Guava ListenableFutures.
 * A put builds an urgent PutDataRequest from the path and bytes, attaches each asset entry as an
 * Asset made from its bytes, and hands the request to the client. The resulting task becomes a
 * future whose value is mapped by a shared lambda. A delete turns the matcher into a wear URI and
 * calls the older DataApi delete with a prefix or literal filter, and the future yields the count
 * of deleted items.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.common.util.concurrent.MoreExecutors;

import android.net.Uri;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher$PathMatching;
import com.google.android.clockwork.common.gcore.wearable.DefaultListenableDataApiWriter$$ExternalSyntheticLambda0;
import com.google.android.clockwork.common.gcore.wearable.DefaultListenableDataApiWriter$$ExternalSyntheticLambda1;
import com.google.android.clockwork.common.gcore.wearable.TaskFutures;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.internal.DataClientImpl;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.Map;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public final class ListenableDataApiWriter
        implements com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter {

    private final DataClient client;

    public ListenableDataApiWriter(DataClient dataClient) {
        this.client = dataClient;
    }

    @Override
    public final ListenableFuture putDataItemOnLocalNode(String path,
            byte[] data, Map assets) {
        PutDataRequest request = buildPutDataRequest(path, data);
        // Each asset key must be a String and each value a byte array, or the casts throw
        // ClassCastException; an empty map adds no assets.
        for (Map.Entry entry : ((Map<?, ?>) assets).entrySet()) {
            request.putAsset((String) entry.getKey(), Asset.createFromBytes((byte[]) entry.getValue()));
        }
        return sendPutDataRequest(request);
    }

    @Override
    public final ListenableFuture removeDataItems(
            DataApiWriter$DeleteMatcher dataItemUriBuilder) {
        String node = "*";
        if (!dataItemUriBuilder.localNode) {
            if (dataItemUriBuilder.node != null) {
                node = dataItemUriBuilder.node;
            }
        } else {
            node = "local";
        }
        LogUtil.debugFormat("ListenableDataApiWriter",
                "Removing data items with node=%s, path=%s, pathMatching=%s",
                node, dataItemUriBuilder.path,
                dataItemUriBuilder.pathMatching);
        DataClient dataClient = this.client;
        Uri uri = new Uri.Builder().scheme("wear").authority(node).path(dataItemUriBuilder.path).build();
        // PREFIX becomes filter value 1, which matches every item under the path; any other mode
        // sends 0, which matches only the exact path.
        boolean hasPrefix =
                dataItemUriBuilder.pathMatching == DataApiWriter$DeleteMatcher$PathMatching.PREFIX;
        // The older delete call, so the client must be a DataClientImpl; the future yields the
        // number of items deleted.
        return Futures.transform(
                TaskFutures.toListenableFuture(
                        PendingResultUtil.toTask(
                                ((DataClientImpl) dataClient).oldApi.deleteDataItems(dataClient.mWrapper, uri, hasPrefix ? 1 : 0),
                                result -> ((DataApi.DeleteDataItemsResult) result).getNumDeleted())),
                DefaultListenableDataApiWriter$$ExternalSyntheticLambda1.INSTANCE,
                MoreExecutors.directExecutor());
    }

    private final ListenableFuture sendPutDataRequest(PutDataRequest putDataRequest) {
        LogUtil.debugFormat(
                "ListenableDataApiWriter", "Writing data items with uri=%s", putDataRequest.getUri());
        // With directExecutor, the mapping lambda runs on whichever thread completes the task.
        return Futures.transform(
                TaskFutures.toListenableFuture(client.putDataItem(putDataRequest)),
                DefaultListenableDataApiWriter$$ExternalSyntheticLambda0.INSTANCE,
                MoreExecutors.directExecutor());
    }

    private static final PutDataRequest buildPutDataRequest(String path, byte[] data) {
        PutDataRequest request = PutDataRequest.create(path);
        // Null data fails here with a NullPointerException before any request reaches the client.
        Preconditions.checkNotNull(data);
        request.setData(data);
        // Urgent requests are synced by the Wearable layer right away instead of on its normal
        // delayed schedule.
        request.setUrgent();
        return request;
    }
}
