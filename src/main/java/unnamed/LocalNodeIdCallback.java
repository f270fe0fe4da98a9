/*
 * Completes a CallbackToFutureAdapter future with the local node's id once the getLocalNode task
 * finishes. On cancel or failure it clears the provider's initialized flag and then cancels or
 * fails the future.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LocalNodeIdCallback implements OnCompleteListener {

    public final LocalNodeIdProvider pending;
    public final CallbackToFutureAdapter.Completer completer;

    public LocalNodeIdCallback(
            LocalNodeIdProvider pendingState, CallbackToFutureAdapter.Completer completer) {
        this.pending = pendingState;
        this.completer = completer;
    }

    @Override
    public final void onComplete(Task task) {
        LocalNodeIdProvider providerState = this.pending;
        CallbackToFutureAdapter.Completer completer = this.completer;
        // Cancellation is checked before failure, so a cancelled task cancels the future instead
        // of failing it.
        if (!task.isSuccessful()) {
            if (task.isCanceled()) {
                ((AtomicBoolean) providerState.initialized).set(false);
                completer.setCancelled();
                return;
            }
            ((AtomicBoolean) providerState.initialized).set(false);
            Exception exception = task.getException();
            // A failed task with no exception still fails the future, using a plain
            // IllegalStateException, so this path always completes the future.
            if (exception == null) {
                exception = new IllegalStateException();
            }
            completer.setException(exception);
            LogUtil.warn("DefaultLocalNodeIdProvider",
                    "Could not get local node ID: ".concat(
                            String.valueOf(exception.getMessage())));
            return;
        }
        // On success the result is cast to NodeParcelable, and its id becomes the future's value.
        completer.set(((NodeParcelable) task.getResult()).id);
    }
}
