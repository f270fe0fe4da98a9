package unnamed;

import android.os.ResultReceiver;

import com.google.android.clockwork.home.remoteactions.ExecuteRemoteActionService;
import com.google.android.gms.wearable.DataMap;

/**
 * Called when we receive a result from an RPC to remote intent.
 */
final class RpcResultCallback implements RpcCallback {
    /** Object called back upon completion of the long-running process. */
    final ExecuteRemoteActionService service;
    /** The startId for the service as a whole, to report completion to the service. */
    final int startId;
    /** Used to send a result based on whether the message was successful sent. */
    final ResultReceiver resultReceiver;

    @Override
    public final void onError(int statusCode) {
        LogUtil.error("RemoteActionService", TimerEvent.appendInt(statusCode, "Rpc to open remote action failed: "));
        // Status code 1 is reported as -3; every other failure status becomes -4.
        if (statusCode == 1) {
            this.service.reportResult(false, -3, this.startId, this.resultReceiver);
        } else {
            this.service.reportResult(false, -4, this.startId, this.resultReceiver);
        }
    }

    @Override
    public final void onResult(DataMap dataMap) {
        // This branch runs when the result-key check returns false. The successful entry alone
        // picks the outcome, and 0 is sent as the code in both cases.
        if (!dataMap.containsKey("com.google.android.clockwork.actions.RpcWithCallback.result")) {
            LogUtil.warn("RemoteActionService", "Received response without a result code.");
            if (dataMap.getBoolean("com.google.android.clockwork.actions.RpcWithCallback.successful")) {
                this.service.reportResult(true, 0, this.startId, this.resultReceiver);
                return;
            } else {
                this.service.reportResult(false, 0, this.startId, this.resultReceiver);
                return;
            }
        }
        int resultCode = dataMap.getInt("com.google.android.clockwork.actions.RpcWithCallback.result");
        // A result code of 0 means success. Any other code is passed on unchanged as a failure.
        this.service.reportResult(resultCode == 0, resultCode, this.startId, this.resultReceiver);
    }

    public RpcResultCallback(ExecuteRemoteActionService executeRemoteActionService, int i, ResultReceiver resultReceiver) {
        this.service = executeRemoteActionService;
        this.startId = i;
        this.resultReceiver = resultReceiver;
    }
}
