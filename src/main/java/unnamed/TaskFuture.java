package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * The ListenableFuture side of a task: TaskCompletionHandler completes it with the task's result,
 * its failure, or a cancellation once the task finishes.
 */
public final class TaskFuture extends AbstractFuture {

    public TaskFuture(Task3 task) {
    }

    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
