// Stand-in for the Guava labs RetryingFuture (not served by any registry): a future that runs a task
// on an executor and, while the task fails with a throwable the predicate accepts, runs it again
// after the delay its RetryStrategy gives. It completes with the first result or the last failure.
package com.google.common.labs.concurrent;

import com.google.common.base.Optional;
import com.google.common.base.Ticker;
import com.google.common.util.concurrent.AbstractFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public final class RetryingFuture<V> extends AbstractFuture<V> {

    /** The settings a RetryingFuture is made with. */
    public static final class Builder {
        public Optional<ScheduledExecutorService> scheduledExecutorService = Optional.absent();
        public Ticker ticker = Ticker.systemTicker();

        public Builder() {}
    }

    /** The scheduler used when none is given; made on first use. */
    public static final class DefaultScheduledExecutorServiceHolder {
        public static final ScheduledExecutorService defaultScheduledExecutorService =
                java.util.concurrent.Executors.newSingleThreadScheduledExecutor();

        private DefaultScheduledExecutorServiceHolder() {}
    }

    private final Callable<V> task;
    private final RetryStrategy strategy;
    private final Predicate<Throwable> retryOn;
    private final Executor executor;
    private final ScheduledExecutorService scheduler;
    private final Ticker ticker;
    private final long startNanos;
    private int attempts;

    /** Starts the first attempt at once. */
    public RetryingFuture(Callable<V> task, RetryStrategy strategy, Predicate<Throwable> retryOn,
            Executor executor, ScheduledExecutorService scheduler, Ticker ticker) {
        this.task = task;
        this.strategy = strategy;
        this.retryOn = retryOn;
        this.executor = executor;
        this.scheduler = scheduler;
        this.ticker = ticker;
        this.startNanos = ticker.read();
        submitAttempt();
    }

    private void submitAttempt() {
        try {
            executor.execute(this::runAttempt);
        } catch (RejectedExecutionException e) {
            setException(e);
        }
    }

    private void runAttempt() {
        if (isDone()) {
            return;
        }
        try {
            set(task.call());
        } catch (Throwable failure) {
            attempts++;
            long delay = retryOn.test(failure)
                    ? strategy.nextDelayMillis(attempts, ticker.read() - startNanos)
                    : -1;
            if (delay < 0) {
                setException(failure);
                return;
            }
            try {
                scheduler.schedule(this::submitAttempt, delay, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                setException(failure);
            }
        }
    }
}
