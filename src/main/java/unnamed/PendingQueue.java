/*
 * Forwarding Queue backed by a private ArrayDeque. Only add is overridden, to reject null and
 * bound the size; every other call goes straight to the deque.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ForwardingQueue;
import java.util.ArrayDeque;
import java.util.Queue;

public final class PendingQueue extends ForwardingQueue {
    private final Queue queue = new ArrayDeque();

    // Holds at most 100 elements, dropping the oldest when full.
    @Override
    public final boolean add(Object obj) {
        // Null is rejected with NullPointerException before any eviction takes place.
        Preconditions.checkNotNull(obj);
        // Example: with 100 held, the head is removed first, so the size stays 100 after the add.
        if (size() == 100) {
            queue.remove();
        }
        queue.add(obj);
        return true;
    }

    @Override
    protected final Queue delegate() {
        return queue;
    }
}
