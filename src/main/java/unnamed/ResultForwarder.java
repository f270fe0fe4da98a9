package unnamed;

/**
 * Copies a finished task's outcome into a ResultFuture.
 */
public final class ResultForwarder implements TaskCompleteListener {
    public final ResultFuture taskCompletionSource;

    public ResultForwarder(ResultFuture tcs) {
        this.taskCompletionSource = tcs;
    }

    @Override
    public final void onComplete(WearTask task) {
        ResultFuture tcs = this.taskCompletionSource;
        // Cancellation is checked first. cancel(false) does not interrupt a running computation.
        if (((WearTaskImpl) task).canceled) {
            tcs.cancel(false);
            return;
        }
        if (task.isSuccessful()) {
            tcs.set(task.getResult());
            return;
        }
        Exception exception = task.getException();
        if (exception == null) {
            // A failed task must carry an exception. Without one, this throws
            // IllegalStateException.
            throw new IllegalStateException();
        }
        tcs.setException(exception);
    }
}
