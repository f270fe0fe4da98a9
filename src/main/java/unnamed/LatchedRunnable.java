package unnamed;

import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs a task on the handler thread for a caller that waits for it (kind 1, the instrumented
 * handler's postAndAwait): it signals that it started, waits until the caller has decided, runs the
 * task only when the caller still wants it (the flag), and then signals that it is done.
 */
public final class LatchedRunnable implements Runnable {
    private final CountDownLatch startedLatch;
    private final CountDownLatch releaseLatch;
    private final AtomicBoolean flag;
    private final Runnable task;
    private final CountDownLatch doneLatch;
    private final int kind;

    public LatchedRunnable(CountDownLatch startedLatch, CountDownLatch releaseLatch, AtomicBoolean flag, Runnable task, CountDownLatch doneLatch, int kind) {
        this.startedLatch = startedLatch;
        this.releaseLatch = releaseLatch;
        this.flag = flag;
        this.task = task;
        this.doneLatch = doneLatch;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.startedLatch.countDown();
        try {
            this.releaseLatch.await();
            if (this.flag.get()) {
                this.task.run();
            }
        } catch (InterruptedException e) {
            Log.w("InstrumentedHandler", "Interrupted while waiting to run the posted task", e);
            Thread.currentThread().interrupt();
        } finally {
            this.doneLatch.countDown();
        }
    }
}
