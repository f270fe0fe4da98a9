package unnamed;

import android.os.SystemClock;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The timing side of the metrics client: currentNode starts a timer (its start time in elapsed
 * milliseconds), put stops it under a named event and keeps the elapsed time, and listeners holds
 * the names whose frame timing (jank) is being recorded.
 */
public final class NodeRegistry {
    public final Set listeners = new CopyOnWriteArraySet();
    public final Map recorded = new ConcurrentHashMap();

    public Object currentNode() {
        return SystemClock.elapsedRealtime();
    }

    public void put(Object node, AccountableComponent event) {
        if (node instanceof Long) {
            recorded.put(event, SystemClock.elapsedRealtime() - (Long) node);
        }
    }
}
