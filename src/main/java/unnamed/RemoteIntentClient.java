/*
 * Sends remote intents as RPCs over the shared wearable host: an intent becomes a DataMap tagged
 * with a start mode, and it is sent on the /rpc path with the caller's callback.
 */
package unnamed;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;

import android.content.Intent;
import com.google.android.gms.wearable.DataMap;

public final class RemoteIntentClient {
    public static final SingletonProvider logger =
            new SingletonProvider(ProviderFactories.REMOTE_INTENT_CLIENT, "RemoteIntent");
    /**
     * Callback that only logs errors, for callers that don't need the outcome.
     */
    public final RpcCallback noOpCallback = new LoggingRpcCallback();
    private final WearableHostWithRpcCallback rpcClient;

    public final void sendIntent(String nodeId, Intent intent, RpcCallback rpcCallback) {
        DataMap intentBundle = WearUtils.intentToBundle(intent);
        // Start mode 0 makes the receiving handler start an activity with options, unlike mode 4
        // from the remote intent service.
        intentBundle.putInt("start_mode", 0);
        this.sendRpc(nodeId, intentBundle, rpcCallback);
    }

    public RemoteIntentClient(WearableHostWithRpcCallback rpcSender) {
        this.rpcClient = rpcSender;
    }

    public final void sendRpc(String nodeId, DataMap data, RpcCallback rpcCallback) {
        this.rpcClient.sendRpc(nodeId, data, "/rpc", rpcCallback);
    }
}
