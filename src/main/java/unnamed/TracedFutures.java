package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/** Attaches callbacks to futures under a name that tells which task they belong to. */
public final class TracedFutures {
    private TracedFutures() {}

    /**
     * Adds the callback to the future on the executor and returns the same future. A failure is
     * logged under the task name before the callback hears of it.
     */
    public static ListenableFuture withCallback(ListenableFuture future, final FutureCallback callback, Executor executor, final String name) {
        Futures.addCallback(future, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                LogUtil.warnWithThrowable("TracedFutures", throwable, name);
                callback.onFailure(throwable);
            }
        }, executor);
        return future;
    }
}
