package unnamed;

import android.content.pm.ActivityInfo;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

/**
 * Queue of mapped items consumed one at a time. consume must lead to processNext being called
 * again, or the remaining items stay queued.
 */
public abstract class AsyncResultQueue {
    private final Queue pending;
    private final Object lock = new Object();

    public AsyncResultQueue() {
        pending = new ArrayDeque(30);
    }

    /**
     * Loads items onto the queue and kicks off the processing of them
     */
    final void submitAll(List activityInfos) {
        synchronized (lock) {
            // A new submission replaces whatever is still pending.
            pending.clear();
            Iterator it = activityInfos.iterator();
            while (it.hasNext()) {
                ActivityInfo activityInfo = (ActivityInfo) it.next();
                Object mapInfo = mapInfo(activityInfo);
                pending.add(mapInfo);
            }
        }
        // Called outside the lock so consume runs without holding it.
        processNext();
    }

    /**
     * Attempts to consume the next item from the queue.
     */
    final void processNext() {
        Object nextItem;
        synchronized (lock) {
            // poll returns null once the queue is empty, which ends the chain.
            nextItem = pending.poll();
        }
        if (nextItem != null) consume(nextItem);
    }

    /** Maps the activity info to some object which will be consumed */
    public abstract Object mapInfo(ActivityInfo activityInfo);

    /** Consumes the next queued item */
    public abstract void consume(Object obj);
}
