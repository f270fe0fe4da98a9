package unnamed;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * EventHub's index of registrations by event type: each type keeps its subscribers' hosts in
 * registration order. Used on the main thread only, like EventHub.register.
 */
public final class SubscriberFinder {
    private final Map subscribersByType = new ArrayMap();

    /** The hosts subscribed to exactly this event type, oldest first; empty when there are none. */
    public final List findSubscriberMethods(Class eventType) {
        List hosts = (List) this.subscribersByType.get(eventType);
        return hosts == null ? Collections.emptyList() : Collections.unmodifiableList(hosts);
    }

    public final void addSubscriber(Class eventType, OverlayHost host) {
        List hosts = (List) this.subscribersByType.get(eventType);
        if (hosts == null) {
            hosts = new ArrayList();
            this.subscribersByType.put(eventType, hosts);
        }
        hosts.add(host);
    }

    /** Removes the host from this event type's subscribers; false when it was not subscribed. */
    public final boolean unsubscribe(Class eventType, OverlayHost host) {
        List hosts = (List) this.subscribersByType.get(eventType);
        return hosts != null && hosts.remove(host);
    }
}
