package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

/** Runs a future-returning call again after failures, as a backoff policy allows. */
public final class RetryingFutures {
    private RetryingFutures() {}

    /**
     * Each call's future comes from the provider. A failure the predicate matches is tried again
     * after the policy's wait (on the executor, scheduled when it can schedule); other failures,
     * and the last allowed one, fail the returned future.
     */
    public static ListenableFuture retry(Provider call, BackoffPolicy policy, ObjectMatcher retryOn, Executor executor) {
        SettableFuture result = SettableFuture.create();
        attempt(call, policy, retryOn, executor, result, 1);
        return result;
    }

    private static void attempt(Provider call, BackoffPolicy policy, ObjectMatcher retryOn, Executor executor, SettableFuture result, int attempt) {
        if (result.isCancelled()) {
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
                if (attempt >= policy.maxAttempts || !(t instanceof Exception) || !retryOn.matches(t)) {
                    result.setException(t);
                    return;
                }
                Runnable next = () -> attempt(call, policy, retryOn, executor, result, attempt + 1);
                long delay = policy.delayMillis(attempt);
                if (executor instanceof ScheduledExecutorService) {
                    ((ScheduledExecutorService) executor).schedule(next, delay, TimeUnit.MILLISECONDS);
                } else {
                    // An executor that cannot schedule runs the next call after the wait on its
                    // own thread.
                    executor.execute(() -> {
                        try {
                            Thread.sleep(delay);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            result.setException(e);
                            return;
                        }
                        next.run();
                    });
                }
            }
        }, MoreExecutors.directExecutor());
    }
}
