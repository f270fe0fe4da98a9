package unnamed;

import com.google.android.clockwork.actions.WearableHostWithRpcCallback;

/**
 * Used to send a remote action launch request to the wearable node.
 */
public final class RemoteActionClient {
    /**
     * Callers get one shared instance through getInstance(context).
     */
    public static final SingletonProvider logger = new SingletonProvider(ComponentFactory3.REMOTE_ACTIONS, "RemoteAction");
    public final WearableHostWithRpcCallback rpcClient;

    public RemoteActionClient(WearableHostWithRpcCallback rpcClient) {
        this.rpcClient = rpcClient;
    }

}
