package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future that cannot be cancelled. get() blocks until complete() has run once; after that,
 * isDone() reports true.
 */
class BlockingFuture implements Future {
    private final CountDownLatch latch = new CountDownLatch(1);
    
    private Object value;
    
    private boolean done;

    public BlockingFuture() {}

    @Override
    public final Object get() throws InterruptedException {
        latch.await();
        return value;
    }

    // Returns the value at once when complete() has run; otherwise waits for it up to the timeout
    // and throws TimeoutException if it has not run by then.
    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        if (latch.getCount() != 0 && !latch.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return value;
    }

    @Override
    public final boolean isDone() {
        return done;
    }
    
    @Override
    public boolean isCancelled() {
        return false;
    }
    
    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }
    
    /**
     * The value is set before the latch counts down, so a thread released from get() sees it. A
     * later call replaces the value.
     */
    public final void complete(Object value) {
        this.value = value;
        done = true;
        latch.countDown();
    }
}
