/*
 * Listener that copies a finished Play services Task's outcome into a SettableFuture. Cancellation
 * cancels the future without interrupting, success sets the result, and failure sets the task's
 * exception.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;
import com.google.common.util.concurrent.SettableFuture;

public final class TaskFutures$$ExternalSyntheticLambda1 implements OnCompleteListener {
    public final SettableFuture future;

    public final void onComplete(Task task) {
        SettableFuture future = this.future;
        // Cancellation is checked first, using TaskImpl's flag, so a cancelled task never reaches
        // the success check.
        if (((TaskImpl) task).mCanceled) {
            future.cancel(false);
        } else if (task.isSuccessful()) {
            future.set(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; without one the listener throws rather than
            // leave the future unset.
            if (exception == null) {
                throw new IllegalStateException();
            }
            future.setException(exception);
        }
    }

    public TaskFutures$$ExternalSyntheticLambda1(SettableFuture future) {
        this.future = future;
    }
}
