/*
 * Writes and deletes Wearable Data API items through one GoogleApiClient. putDataItem blocks the
 * calling thread, checked by ThreadUtils.checkNotMainThread, for up to 5000 ms and throws on
 * failure. putDataItemAsync and deleteDataItems instead return a Shim task that a
 * ResultCallbackHandler completes when the pending result arrives, with the same 5000 ms bound.
 * Both put paths share buildPutRequest, which marks every request urgent.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher$PathMatching;
import com.google.android.clockwork.common.concurrent.ThreadUtils;


import android.net.Uri;
import android.util.Log;

import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Deprecated
public final class DataApiWriter implements DataItemWriter {
    private final GoogleApiClient client;

    @Override
    public final void putDataItem(String path, byte[] contents, Map assets) {
        try {
            PendingResult contactHandle = buildPutRequest(path, contents, assets);
            // The request is already issued at this point; the thread check runs just before the
            // blocking await.
            ThreadUtils.checkNotMainThread();
            // Waits at most 5000 ms; on timeout the returned Result carries a non-success status
            // and takes the failure path.
            Result result = contactHandle.await(5000L, TimeUnit.MILLISECONDS);
            boolean isSuccess = result.getStatus().isSuccess();
            if(isSuccess) {
                if(Log.isLoggable("DataApiWriter", Log.DEBUG)) {
                    Log.d("DataApiWriter", "Synchronous operation writing data item succeeded");
                }
                return;
            }
            else {
                if(Log.isLoggable("DataApiWriter", Log.DEBUG)) {
                    Log.d("DataApiWriter", "Synchronous operation writing data item failed: " + (String.valueOf(result.getStatus())));
                }
                int statusCode = result.getStatus().getStatusCode();
                // Any non-success status, including a timeout, becomes a WearableIoException whose
                // message holds the status text.
                throw new WearableIoException("An error occurred writing data item: " + (String.valueOf(result.getStatus())));
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged, so checked exceptions escape
            // without a throws clause; this line never completes normally.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Shim deleteDataItems(DataApiWriter$DeleteMatcher req) {
        String nodeAuth;
        int modeFlag;
        if(Log.isLoggable("DataApiWriter", Log.DEBUG)) {
            Log.d("DataApiWriter", "Deleting data items matching " + (req.toString()));
        }
        // The URI authority selects nodes: "local" when localNode is set, else the given node id,
        // else "*" when node is null.
        if(req.localNode) {
            nodeAuth = "local";
        }
        else {
            nodeAuth = req.node;
            if(nodeAuth == null) {
                nodeAuth = "*";
            }
        }
        // DataApi filter type: 1 (FILTER_PREFIX) deletes every item under the path, 0
        // (FILTER_LITERAL) only the exact path.
        modeFlag = req.pathMatching == DataApiWriter$DeleteMatcher$PathMatching.PREFIX ? 1 : 0;
        return DataApiWriter.awaitResult(Wearable.DataApi.deleteDataItems(client, new Uri.Builder().scheme("wear").authority(nodeAuth).path(req.path).build(), modeFlag), "deleting data items");
    }

    @Override
    public final Shim putDataItemAsync(String path, byte[] contents, Map assets) {
        return DataApiWriter.awaitResult(buildPutRequest(path, contents, assets), "writing data item");
    }

    private final PendingResult buildPutRequest(String path, byte[] contents, Map assets) {
        PutDataRequest request;
        if(Log.isLoggable("DataApiWriter", Log.DEBUG)) {
            Log.d("DataApiWriter", "Writing data item " + (String.valueOf(path)));
        }
        request = PutDataRequest.create(path);
        // Contents must be non-null, while an empty array is accepted.
        Preconditions.checkNotNull(contents);
        request.setData(contents);
        // Urgent requests are synced to connected nodes without the usual batching delay.
        request.setUrgent();
        // assets must actually be an ImmutableMap whose keys are String asset names and whose
        // values are byte arrays; other map types fail the cast.
        Iterator iterator = ((ImmutableMap) assets).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            // Each entry becomes an Asset built from its bytes and stored under its key.
            request.putAsset((String) pair.getKey(), Asset.createFromBytes((byte[]) pair.getValue()));
        }
        return Wearable.DataApi.putDataItem(client, request);
    }

    public DataApiWriter(GoogleApiClient client) {
        Preconditions.checkNotNull(client);
        this.client = client;
    }

    private static final Shim awaitResult(PendingResult contactHandle, String operationName) {
        ResultCompletionSource tcs = new ResultCompletionSource();
        // The handler completes tcs's task with the outcome, tagged with operationName; the 5000
        // ms argument bounds how long the callback waits.
        contactHandle.setResultCallback(new ResultCallbackHandler(operationName, tcs, 0), 5000L, TimeUnit.MILLISECONDS);
        return tcs.task;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked or not, is thrown as is.
        throw (T) thrown;
    }
}
