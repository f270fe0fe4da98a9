/*
 * Cancellation is checked first, then success, then failure; a failed task with no exception makes
 * the listener throw IllegalStateException and leaves the future unset.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Copies a finished task's outcome into a SettableFuture.
 */
public final class ResultForwarder implements OnCompleteListener {
    public final SettableFuture taskCompletionSource;

    public ResultForwarder(SettableFuture tcs) {
        this.taskCompletionSource = tcs;
    }

    @Override
    public final void onComplete(Task task) {
        SettableFuture tcs = this.taskCompletionSource;
        if (task.isCanceled()) {
            // false means no interrupt is requested for the future's waiters.
            tcs.cancel(false);
            return;
        }
        if (task.isSuccessful()) {
            tcs.set(task.getResult());
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            throw new IllegalStateException();
        }
        tcs.setException(exception);
    }
}
