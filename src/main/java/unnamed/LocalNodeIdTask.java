package unnamed;

/**
 * Starts the local node lookup and leaves completion to LocalNodeIdCallback.
 */
public final class LocalNodeIdTask implements CompleterTask {
    public final LocalNodeIdProvider providerState;
    public LocalNodeIdTask(LocalNodeIdProvider state) {
        this.providerState = state;
    }
    @Override
    public final Object run(NodeIdCompleter completer) {
        // The callback runs on the background executor from the provider's executor factory.
        final LocalNodeIdProvider state = providerState;
        ((WearableClient) state.source).getLocalNode().addOnCompleteListener(
                ((ExecutorFactory) state.executorFactory).getBackgroundExecutor(),
                new LocalNodeIdCallback(state, completer));
        // The node ID reaches the completer through the callback, not through this return value.
        return "Get local node ID.";
    }
}
