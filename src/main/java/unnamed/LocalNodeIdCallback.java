package unnamed;

import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Finishes a local node ID lookup. Cancellation and error clear the provider's initialized flag,
 * while success leaves it as is.
 */
public final class LocalNodeIdCallback implements TaskCompleteListener {

    public final LocalNodeIdProvider pending;
    public final NodeIdCompleter completer;

    public LocalNodeIdCallback(
            LocalNodeIdProvider pendingState, NodeIdCompleter completer) {
        this.pending = pendingState;
        this.completer = completer;
    }

    @Override
    public final void onComplete(WearTask task) {
        LocalNodeIdProvider providerState = this.pending;
        NodeIdCompleter completer = this.completer;
        if (!task.isSuccessful()) {
            // Cancellation is checked before error because a cancelled task is also unsuccessful.
            // It cancels the pending future instead of failing it.
            if (((WearTaskImpl) task).canceled) {
                ((AtomicBoolean) providerState.initialized).set(false);
                completer.cancelled = true;
                PendingFuture pendingTask = completer.pendingTask;
                if (pendingTask != null &&
                        pendingTask.future.cancel(true)) {
                    // Cleared only when this call actually cancelled the pending future.
                    completer.clear();
                }
                return;
            }
            ((AtomicBoolean) providerState.initialized).set(false);
            Exception exception = task.getException();
            if (exception == null) {
                // A failed task without an exception still completes exceptionally, using an
                // IllegalStateException.
                exception = new IllegalStateException();
            }
            completer.completeExceptionally(exception);
            LogUtil.warn("DefaultLocalNodeIdProvider",
                    "Could not get local node ID: ".concat(
                            String.valueOf(exception.getMessage())));
            return;
        }
        // Success completes with field a of the returned NodeParcelable.
        completer.complete(((NodeParcelable) task.getResult()).id);
    }
}
