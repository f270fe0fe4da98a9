/*
 * Takes the answer to a capability lookup and forwards the captured intent to the nodes found, in
 * one of two modes fixed at construction. The result is read as a ResultHolder whose status is
 * checked first and whose payload holds the capable nodes. Mode 0 needs exactly one node: it sends
 * the intent as a bundle over RPC to "/rpc" and leaves the final report to RpcResultCallback, or
 * reports false with -5 (failed lookup, no nodes) or -6 (several nodes). Any other mode sends to
 * the ids of every node found, or finishes with false.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import android.app.Service;
import android.content.Intent;
import android.os.ResultReceiver;
import android.util.Log;

import com.google.android.clockwork.home.remoteactions.ExecuteRemoteActionService;
import com.google.android.gms.wearable.internal.NodeParcelable;

import androidx.collection.ArraySet;
import java.util.Set;

/**
 * Holds everything needed to report back to the calling service after the asynchronous lookup,
 * since onResult runs later with only the API result.
 */
public final class CapabilityCallback implements ResultCallback {
    /** 0 handles the result for ExecuteRemoteActionService, anything else for OpenRemoteIntentService. */
    private final int mode;
    /** Object called back upon completion of the long-running process. */
    public final Service service;
    /** The startId for the service as a whole, to report completion to the service. */
    public final int startId;
    /** Used to send a result based on whether the message was successful sent. */
    public final ResultReceiver resultReceiver;
    /** Intent that captured the original action request. */
    public final Intent intent;

    /**
     * Each branch ends by reporting to its service or by handing off to a send, so the service's
     * startId is always settled by one path.
     */
    @Override
    public final void onResult(Result apiResult) {
        Set<NodeParcelable> set;
        switch (this.mode) {
            case 0:
                Service service = this.service;
                int i = this.startId;
                ResultReceiver resultReceiver = this.resultReceiver;
                Intent intent = this.intent;
                // The result must be a ResultHolder and, on success, its payload a
                // CopiedCapabilities; any other type throws ClassCastException.
                ResultHolder resultHolder = (ResultHolder) apiResult;
                if (!resultHolder.status.isSuccess()) {
                    LogUtil.error("RemoteActionService", "Failed to getCapability: ".concat(String.valueOf(String.valueOf(resultHolder.status))));
                    ((ExecuteRemoteActionService) service).reportResult(false, -5, i, resultReceiver);
                    return;
                }
                CopiedCapabilities copiedCapabilities = (CopiedCapabilities) resultHolder.payload;
                // A null and an empty item set are treated alike, as no capable node.
                if (copiedCapabilities.items == null || copiedCapabilities.items.isEmpty()) {
                    LogUtil.error("RemoteActionService", "Unable to find any nodes implementing capability.");
                    ((ExecuteRemoteActionService) service).reportResult(false, -5, i, resultReceiver);
                    return;
                }
                // Mode 0 refuses to choose between nodes, so two capable nodes give -6 rather than
                // a send to either.
                if (copiedCapabilities.items.size() > 1) {
                    LogUtil.error("RemoteActionService", "Multiple nodes are capable of receiving remote intent");
                    ((ExecuteRemoteActionService) service).reportResult(false, -6, i, resultReceiver);
                    return;
                }
                // Size is exactly one here, so the first element from the iterator is the only
                // node.
                String str = ((NodeParcelable) copiedCapabilities.items.iterator().next()).id;
                LogUtil.debugLoggableFormat("RemoteActionService", "Sending remote action to node with ID: %s", str);
                // The RPC reply goes to this callback, which reports to the same service, startId
                // and receiver.
                RpcResultCallback rpcResultCallback = new RpcResultCallback((ExecuteRemoteActionService) service, i, resultReceiver);
                RemoteActionClient remoteActionClient = (RemoteActionClient) RemoteActionClient.logger.getInstance(service);
                // This branch returns without reporting; completion waits for the RPC callback.
                remoteActionClient.rpcClient.sendRpc(str, WearUtils.intentToBundle(intent), "/rpc", rpcResultCallback);
                return;
            default:
                Service service2 = this.service;
                int i2 = this.startId;
                ResultReceiver resultReceiver2 = this.resultReceiver;
                Intent intent2 = this.intent;
                ResultHolder resultHolder2 = (ResultHolder) apiResult;
                // In this mode a failed lookup and an empty node set both end in
                // finishWithResult(false) with no error code.
                if (!resultHolder2.status.isSuccess()) {
                    Log.e("OpenRemoteIntent", "Failed to getCapability: ".concat(String.valueOf(String.valueOf(resultHolder2.status))));
                    ((OpenRemoteIntentService) service2).finishWithResult(false, i2, resultReceiver2);
                    return;
                }
                CopiedCapabilities copiedCapabilities2 = (CopiedCapabilities) resultHolder2.payload;
                if (copiedCapabilities2.items == null || copiedCapabilities2.items.isEmpty()) {
                    Log.e("OpenRemoteIntent", "Unable to find any nodes implementing capability.");
                    ((OpenRemoteIntentService) service2).finishWithResult(false, i2, resultReceiver2);
                } else {
                    set = copiedCapabilities2.items;
                    // Collects the id of every node into a set, so repeated values collapse
                    // into one entry.
                    ArraySet arraySet2 = new ArraySet();
                    for (NodeParcelable nodeParcelable : set) {
                        arraySet2.add(nodeParcelable.id);
                    }
                    ((OpenRemoteIntentService) service2).sendToNodes(arraySet2, intent2, resultReceiver2, i2);
                }
        }
    }

    /**
     * The mode argument is not checked against the service type; mode 0 must come with an
     * ExecuteRemoteActionService, otherwise with an OpenRemoteIntentService, or the casts in
     * onResult fail.
     */
    public CapabilityCallback(ExecuteRemoteActionService executeRemoteActionService, int i, ResultReceiver resultReceiver, Intent intent, int i2) {
        this.mode = i2;
        this.service = executeRemoteActionService;
        this.startId = i;
        this.resultReceiver = resultReceiver;
        this.intent = intent;
    }

    public CapabilityCallback(OpenRemoteIntentService openRemoteIntentService, int i, ResultReceiver resultReceiver, Intent intent, int i2) {
        this.mode = i2;
        this.service = openRemoteIntentService;
        this.startId = i;
        this.resultReceiver = resultReceiver;
        this.intent = intent;
    }
}
