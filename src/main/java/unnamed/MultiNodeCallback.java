/*
 * Combines RPC outcomes from a set of nodes into one result. Each reply or error counts once,
 * success stays true only while every node reports success, and when the count equals the set size
 * the owning service finishes with that result, start id and receiver.
 */
package unnamed;

import android.os.ResultReceiver;
import android.util.Log;

import com.google.android.gms.wearable.DataMap;
import java.util.Set;

final class MultiNodeCallback implements RpcCallback {
    private int receivedCount;
    private boolean success;

    final Set nodeIds;
    final OpenRemoteIntentService service;
    final int startId;
    final ResultReceiver resultReceiver;

    /**
     * Records a result and if last one, finishes.
     */
    private final void recordResult(boolean result) {
        // AND-ing makes a single failure sticky; for example, replies true, false, true leave
        // success false.
        boolean bl = result & success;
        success = bl;
        ++receivedCount;
        // Exact equality means finish runs once, on the last answer; with an empty node set no RPC
        // is sent, so this is never reached.
        if (receivedCount == nodeIds.size()) {
            this.service.finishWithResult(success, startId, resultReceiver);
        }
    }

    @Override
    public final void onError(int n) {
        Log.e("OpenRemoteIntent", MessageFormatter.appendInt(n, "Rpc to open remote intent failed: "));
        this.recordResult(false);
    }

    public MultiNodeCallback(OpenRemoteIntentService openRemoteIntentService, Set set, int n, ResultReceiver resultReceiver) {
        this.service = openRemoteIntentService;
        this.nodeIds = set;
        this.startId = n;
        this.resultReceiver = resultReceiver;
        // Starts true so that only received results can turn it false.
        this.success = true;
    }

    @Override
    public final void onResult(DataMap dataMap) {
        this.recordResult(dataMap.getBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful"));
    }
}
