package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import java.util.concurrent.Executor;

/**
 * A future whose work starts on the first start() call and not before. future is the future that
 * start() returns: it exists (not done) from construction. refresh() runs the work again and makes
 * its result the one that later start() calls return.
 */
public final class LazyFuture {
    private final AsyncCallable task;
    private final Executor executor;
    private boolean started;
    public volatile ListenableFuture future;

    public LazyFuture(AsyncCallable task, Executor executor) {
        this.task = task;
        this.executor = executor;
        this.future = SettableFuture.create();
    }

    /** Starts the work once; every call returns the same future until refresh() runs. */
    public final ListenableFuture start() {
        synchronized (this) {
            if (!started) {
                started = true;
                ((SettableFuture) future).setFuture(Futures.submitAsync(task, executor));
            }
            return future;
        }
    }

    /** Runs the work again; a start() that has not run yet is not needed afterwards. */
    public final ListenableFuture refresh() {
        ListenableFuture next = Futures.submitAsync(task, executor);
        synchronized (this) {
            if (!started) {
                started = true;
                ((SettableFuture) future).setFuture(next);
            } else {
                future = next;
            }
        }
        return next;
    }
}
