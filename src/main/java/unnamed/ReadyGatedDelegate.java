/*
 * Forwards Downstream calls to a delegate, but until ready is true it wraps each call in a
 * Runnable and appends it to pending. Once ready, calls go straight to the delegate. Nothing in
 * this class sets ready or runs the queued tasks, so that must be done from outside through the
 * public fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Downstream} wrapper that queues up events until {@link #ready} is true.
 */
public final class ReadyGatedDelegate implements Downstream {

    public final Downstream delegate;
    public List pending = new ArrayList();
    /**
     * Declared volatile so that close and forwardEvent can read it without taking the lock.
     */
    public volatile boolean ready;

    public ReadyGatedDelegate(Downstream delegate) {
        this.delegate = delegate;
    }

    /** Runs the task now if ready, otherwise queues it. */
    private final void runWhenReady(Runnable task) {

        // The ready check and the enqueue happen together under the instance lock; when ready, the
        // task runs after the lock is released.
        synchronized (this) {

            if (!ready) {
                pending.add(task);

                return;
            }
        }

        task.run();
    }

    @Override
    public final void close() {

        // This path skips the lock when already ready; otherwise runWhenReady checks the flag
        // again under the lock.
        if (ready) {
            delegate.close();

            return;
        }

        runWhenReady(() -> delegate.close());
    }

    @Override
    public final void forwardCallback(ActionValue action) {
        runWhenReady(() -> delegate.forwardCallback(action));
    }

    @Override
    public final void forwardEvent(CardStore event) {

        if (ready) {
            delegate.forwardEvent(event);

            return;
        }

        runWhenReady(() -> delegate.forwardEvent(event));
    }

    @Override
    public final void forwardRequest(ActionKey request, RequestListener listener, ActionValue metadata) {
        runWhenReady(() -> delegate.forwardRequest(request, listener, metadata));
    }
}
