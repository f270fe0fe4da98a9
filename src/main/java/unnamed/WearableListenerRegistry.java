package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The listeners a WearableHost takes from outside its own maps: per-feature channel and data
 * listeners, the capability and message listener lists WearableHost builds and caches here by
 * feature, and the suppliers of the storage and battery message listeners.
 */
public final class WearableListenerRegistry {
    public final Object context;
    public final Object storageListener;
    public final Object batteryListener;

    /** Capability name to its listener list; WearableHost fills it. */
    public final SimpleArrayMap capabilityListenerCache = new SimpleArrayMap();

    /** Feature to its message listener list; WearableHost fills it. */
    public final SimpleArrayMap messageListenerCache = new SimpleArrayMap();

    /** Feature to its channel listener list. */
    public final SimpleArrayMap channelListeners = new SimpleArrayMap();

    /** Feature to its data listener list. */
    public final SimpleArrayMap dataListeners = new SimpleArrayMap();

    public WearableListenerRegistry(Object context, ListenerSupplier storageListener, ListenerSupplier batteryListener) {
        this.context = context;
        this.storageListener = storageListener;
        this.batteryListener = batteryListener;
    }

    /** A copy of the feature's channel listeners, empty when there are none. */
    public final synchronized List getChannelListeners(String feature) {
        return copyOf(channelListeners, feature);
    }

    /** A copy of the feature's data listeners, empty when there are none. */
    public final synchronized List getDataListeners(String feature) {
        return copyOf(dataListeners, feature);
    }

    private static List copyOf(SimpleArrayMap map, String feature) {
        List list = (List) map.get(feature);
        return list == null ? Collections.emptyList() : new ArrayList(list);
    }
}
