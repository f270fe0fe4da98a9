package unnamed;

/**
 * Used to send a remote action launch request to the wearable node.
 */
public final class RemoteActionClient {
    /**
     * Callers get one shared instance through getInstance(context).
     */
    public static final SingletonProvider logger = new SingletonProvider(ComponentFactory3.REMOTE_ACTIONS, "RemoteAction");
    public final RpcSender rpcClient;

    public RemoteActionClient(RpcSender rpcClient) {
        this.rpcClient = rpcClient;
    }

}
