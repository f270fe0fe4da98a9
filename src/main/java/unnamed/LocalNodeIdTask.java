/*
 * Resolver for CallbackToFutureAdapter that starts the local node lookup on the provider's
 * NodeClient and registers a LocalNodeIdCallback to complete the future, run on the provider's
 * background executor.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.wearable.NodeClient;

public final class LocalNodeIdTask implements CallbackToFutureAdapter.Resolver {
    public final LocalNodeIdProvider providerState;
    public LocalNodeIdTask(LocalNodeIdProvider state) {
        this.providerState = state;
    }
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        final LocalNodeIdProvider state = providerState;
        ((NodeClient) state.source).getLocalNode().addOnCompleteListener(
                ((ExecutorProvider) state.view).getBackgroundExecutor(),
                new LocalNodeIdCallback(state, completer));
        // CallbackToFutureAdapter uses this returned string only as a debug label in the future's
        // toString.
        return "Get local node ID.";
    }
}
