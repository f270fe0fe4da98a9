/*
 * Hands each committed revision's model to whichever caller waits for it. attachModel records the
 * newest revision, then either completes a waiting BlockingFuture or parks the model in
 * pendingItems. awaitRevision blocks until the requested revision is attached. For a revision
 * already reached it takes the parked model, or a NoOpStreamChanges when none is parked. Map and
 * counter access happens under lock.
 */
package unnamed;

import androidx.collection.ArrayMap;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class StreamRevisionPublisher implements StreamModelAware {
    private final Object lock = new Object();
    private final ArrayMap pendingItems = new ArrayMap();
    private final ArrayMap pendingFutures = new ArrayMap();
    private long latestRevision;

    /**
     * Returns the future's value, or null if both attempts fail. On failure it restores the
     * interrupt flag, logs, and polls once more with a zero timeout, which returns at once from an
     * already completed BlockingFuture.
     */
    public static final Object awaitResult(Future future) {
        try {
            return future.get();
        } catch (Exception exception) {
            if (exception instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            Log.e("NewStreamAdapter", "Exception while waiting for Future result", ((Throwable) (exception)));
            try {
                return future.get(0L, TimeUnit.SECONDS);
            } catch (Exception exception2) {
                if (exception2 instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                Log.e("NewStreamAdapter", "Exception while polling the result of failed Future", ((Throwable) (exception2)));
                return null;
            }
        }
    }

    @Override
    public final void attachModel(final StreamModel model) {
        BlockingFuture future = null;
        try {
            synchronized (lock) {
                latestRevision = Math.max(latestRevision, ((RevisionEvent) model).revisionNumber);
                if (pendingFutures.containsKey(((RevisionEvent) model).revisionNumber)) {
                    future = (BlockingFuture) pendingFutures.get(((RevisionEvent) model).revisionNumber);
                    pendingFutures.remove(((RevisionEvent) model).revisionNumber);
                } else {
                    pendingItems.put(((RevisionEvent) model).revisionNumber, model);
                }
            }
        } finally {
            // The future is completed after the synchronized block has been left, so the waiter is
            // woken without this lock held.
            if (future != null) {
                LogUtil.debugLoggableFormat("NewStreamAdapter", "Publishing revision #%d to adapter clients", ((RevisionEvent) model).revisionNumber);
                future.complete(model);
            }
        }
    }

    public final void awaitRevision(final long rev) {
        Future future;
        synchronized (lock) {
            // Example: with latestRevision 5, a request for 3 returns at once, while a request for
            // 7 waits until attachModel delivers revision 7. A model nobody awaits stays in
            // pendingItems until it is requested.
            if (latestRevision >= rev) {
                future = new BlockingFuture();
                synchronized (lock) {
                    if (pendingItems.containsKey(rev)) {
                        ((BlockingFuture) future).complete(pendingItems.remove(rev));
                    } else {
                        ((BlockingFuture) future).complete(new NoOpStreamChanges());
                    }
                }
            } else {
                // Several callers awaiting the same revision share one future.
                if (!pendingFutures.containsKey(rev)) {
                    pendingFutures.put(rev, new BlockingFuture());
                }
                future = (Future) pendingFutures.get(rev);
            }
        }
        awaitResult(future);
    }

    public final long getLatestRevision() {
        synchronized (lock) {
            return latestRevision;
        }
    }
}
