/*
 * Retries a scheduled callable by counting attempts against the config's maxAttempts and measuring
 * elapsed time against windowMillis. Each retry schedules the same task retryDelayMillis later and
 * attaches a FutureListener built with this object, so one instance follows every attempt. The
 * final value or failure reaches the callback as a Result2.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Judges each attempt of a callable scheduled by DataItemReader.scheduleWithRetry. A result the
 * predicate matches, or a failure, is tried again retryDelayMillis later while attempts and the
 * window allow; otherwise the outcome goes to the callback.
 */
public final class RetryingTask implements FutureCallback {
    private final ListeningScheduledExecutorService scheduler;
    private final Executor executor;
    private final NamedCallable task;
    private final SyncJobConfig config;
    private final ResultPredicate predicate;
    private final ValueCallback2 callback;
    private final long startMillis;
    /**
     * The attempt that was scheduled before this object existed counts as the first.
     */
    private int attempts = 1;

    public RetryingTask(ListeningScheduledExecutorService scheduler, Executor executor, NamedCallable task, SyncJobConfig config, ResultPredicate predicate, ValueCallback2 callback) {
        this.scheduler = scheduler;
        this.executor = executor;
        this.task = task;
        this.config = config;
        this.predicate = predicate;
        this.callback = callback;
        this.startMillis = System.currentTimeMillis();
    }

    private boolean retryAllowed() {
        // The window is checked at the time the next attempt would run. For example, with a delay
        // of 1000 and a window of 5000, a check at 4500 ms gives 5500 > 5000, so there is no
        // retry.
        return this.attempts < this.config.maxAttempts
                && System.currentTimeMillis() + this.config.retryDelayMillis - this.startMillis <= this.config.windowMillis;
    }

    private void retry() {
        // The count grows before scheduling, so it includes the attempt now pending.
        this.attempts++;
        ListenableFuture future = this.scheduler.schedule(this.task, this.config.retryDelayMillis, TimeUnit.MILLISECONDS);
        future.addListener(new FutureListener(future, this), this.executor);
    }

    @Override
    public final void onSuccess(Object value) {
        // A value that matches the predicate is retried. Once retries run out, it is still
        // delivered as a success.
        if (this.predicate.matches(value) && retryAllowed()) {
            retry();
            return;
        }
        this.callback.accept(Result2.success(value));
    }

    @Override
    public final void onFailure(Throwable t) {
        if (retryAllowed()) {
            retry();
            return;
        }
        // An Error or another non-Exception is wrapped in a RuntimeException, because
        // Result2.failure takes an Exception.
        this.callback.accept(Result2.failure(t instanceof Exception ? (Exception) t : new RuntimeException(t)));
    }
}
