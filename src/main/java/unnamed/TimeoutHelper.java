package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs a future-returning call within the time limit of a policy. */
public final class TimeoutHelper {
    /** The wait before a failed call is tried again. */
    private static final long RETRY_DELAY_MILLIS = 1000L;

    private TimeoutHelper() {}

    /**
     * With a limit, a failure the predicate matches is tried again after a short wait while time
     * is left, and the result fails with a TimeoutException once the limit passes. Without a limit
     * the call is made once.
     */
    public static ListenableFuture withTimeout(Supplier call, TimeoutPolicy policy, ObjectMatcher retryOn, ScheduledExecutorService executor) {
        SettableFuture result = SettableFuture.create();
        if (policy.limitMillis <= 0L) {
            result.setFuture((ListenableFuture) call.get());
            return result;
        }
        long deadline = System.currentTimeMillis() + policy.limitMillis;
        attempt(call, retryOn, executor, result, deadline);
        return Futures.withTimeout(result, policy.limitMillis, TimeUnit.MILLISECONDS, executor);
    }

    private static void attempt(Supplier call, ObjectMatcher retryOn, ScheduledExecutorService executor, SettableFuture result, long deadline) {
        if (result.isDone()) {
            return;
        }
        ListenableFuture future;
        try {
            future = (ListenableFuture) call.get();
        } catch (RuntimeException e) {
            future = Futures.immediateFailedFuture(e);
        }
        Futures.addCallback(future, new FutureCallback() {
            @Override
            public void onSuccess(Object value) {
                result.set(value);
            }

            @Override
            public void onFailure(Throwable t) {
                if (!retryOn.matches(t) || System.currentTimeMillis() + RETRY_DELAY_MILLIS >= deadline) {
                    result.setException(t);
                    return;
                }
                executor.schedule(() -> attempt(call, retryOn, executor, result, deadline), RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
            }
        }, MoreExecutors.directExecutor());
    }
}
