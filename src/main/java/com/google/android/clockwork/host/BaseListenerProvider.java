/*
 * Lazily builds and caches listener lists for a dispatching wearable listener service, with one
 * cache each for message, data event, capability and channel listeners. Each getter looks the key
 * up in its map. On a miss it calls the matching construct hook, stores a non-null result, and
 * hands back an immutable empty list for a null one. A null result is therefore never cached, and
 * the hook runs again on the next lookup for that key. destroy and trimMemory destroy every
 * stateful listener held in the message and data caches and then empty those two maps, so later
 * lookups rebuild those lists through the hooks.
 */
package com.google.android.clockwork.host;

import android.content.Context;
import android.support.v4.util.SimpleArrayMap;

import com.google.android.gms.wearable.MessageApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseListenerProvider implements BaseDispatchingWearableListenerService$ListenerProvider {
    /**
     * Held for subclasses to use when they build listeners; the base class itself never reads it.
     */
    public Context context;
    /**
     * Keyed by feature name; each value is the very list a construct hook returned, stored without
     * copying it here.
     */
    private SimpleArrayMap<String, List<MessageApi.MessageListener>> cachedMessageListeners =
        new SimpleArrayMap<>();
    private SimpleArrayMap<String, List<SingleDataEventListener>> cachedDataListeners =
        new SimpleArrayMap<>();
    /**
     * Keyed by capability name; the lists are untyped because the capability hook's return type is
     * a raw List.
     */
    private SimpleArrayMap<String, List> cachedCapabilityListeners =
        new SimpleArrayMap<>();
    private SimpleArrayMap<String, List> cachedChannelListeners =
        new SimpleArrayMap<>();

    public BaseListenerProvider(Context context) {
        this.context = context;
    }

    /**
     * Appends to the given list, or starts a new one when it is null, and returns whichever list
     * now holds the item, so callers can chain list = addToListeners(list, x) from null. Example:
     * null plus A gives a new list [A]; that list plus B returns the same object, now [A, B].
     */
    public static ArrayList addToListeners(ArrayList arrayList, Object messageListener) {
        if (arrayList != null) {
            arrayList.add(messageListener);
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(messageListener);
        return arrayList2;
    }

    /** A provider without built-in capability listeners keeps this null (none). */
    protected List constructCapabilityListenersForLocked() {
        return null;
    }

    /**
     * Subclasses return the channel listeners for a feature, or null for none; null is never
     * cached, so the hook is asked again on each lookup of that feature.
     */
    protected abstract List constructChannelListenersForFeatureLocked(String str);

    protected abstract List constructDataListenersForFeatureLocked(String str);

    /** A provider without built-in message listeners keeps this null (none). */
    protected List constructMessageListenersForFeatureLocked(String str) {
        return null;
    }

    @Override
    public final List getCapabilityListenersFor(String capability) {
        List list = cachedCapabilityListeners.get(capability);
        if (list == null) {
            // Capability listeners are constructed and cached per capability.
            list = constructCapabilityListenersForLocked();
            if (list != null) {
                cachedCapabilityListeners.put(capability, list);
            } else {
                // The empty list is immutable and not stored, so a caller cannot add to it, and
                // the next call for this capability runs the hook again.
                list = Collections.emptyList();
            }
        }
        return list;
    }

    @Override
    public final List getChannelListenersForFeature(String feature) {
        List list = cachedChannelListeners.get(feature);
        if (list == null) {
            list = constructChannelListenersForFeatureLocked(feature);
            if (list != null) {
                cachedChannelListeners.put(feature, list);
            } else {
                list = Collections.emptyList();
            }
        }
        return list;
    }

    @Override
    public final synchronized List getSingleDataEventListenersForFeature(String feature) {
        // Runs under the instance lock that destroy and trimMemory also take, so building or
        // reading data listeners cannot interleave with that cache being cleared.
        List<SingleDataEventListener> list = (List) cachedDataListeners.get(feature);
        if (list == null) {
            list = constructDataListenersForFeatureLocked(feature);
            if (list != null) {
                cachedDataListeners.put(feature, list);
            } else {
                list = Collections.emptyList();
            }
        }
        return list;
    }

    @Override
    public final List getMessageListenersForFeature(String feature) {
        List<MessageApi.MessageListener> list = (List) cachedMessageListeners.get(feature);
        if (list == null) {
            list = constructMessageListenersForFeatureLocked(feature);
            if (list != null) {
                cachedMessageListeners.put(feature, list);
            } else {
                list = Collections.emptyList();
            }
        }
        return list;
    }

    @Override
    public final synchronized void destroy() {
        // Stateful listeners must be destroyed before the maps are cleared; once cleared, the walk
        // would find nothing left to destroy.
        destroyStatefulListeners();
        cachedMessageListeners.clear();
        cachedDataListeners.clear();
    }

    @Override
    public final synchronized void trimMemory() {
        // Same steps as destroy; the next lookup for any message or data feature rebuilds its list
        // through the construct hooks.
        destroyStatefulListeners();
        cachedMessageListeners.clear();
        cachedDataListeners.clear();
    }

    /**
     * Walks every list in the message and data caches by index and calls destroy on each entry
     * that is a StatefulListener, leaving other listeners alone. It is only called from the two
     * synchronized methods above.
     */
    private final void destroyStatefulListeners() {
        int cachedMessageListenersSize = cachedMessageListeners.size();
        for (int i = 0; i < cachedMessageListenersSize; i++) {
            List<MessageApi.MessageListener> cachedMessageListener = cachedMessageListeners.valueAt(i);
            int cachedMessageListenerSize = cachedMessageListener.size();
            for (int j = 0; j < cachedMessageListenerSize; j++) {
                MessageApi.MessageListener messageListener = cachedMessageListener.get(j);
                if (messageListener instanceof BaseDispatchingWearableListenerService$StatefulListener) {
                    ((BaseDispatchingWearableListenerService$StatefulListener) messageListener).destroy();
                }
            }
        }
        int datasize = cachedDataListeners.size();
        for (int i = 0; i < datasize; i++) {
            List<SingleDataEventListener> cachedDataListener = cachedDataListeners.valueAt(i);
            int cachedDataListenerSize = cachedDataListener.size();
            for (int j = 0; j < cachedDataListenerSize; j++) {
                SingleDataEventListener options = cachedDataListener.get(j);
                if (options instanceof BaseDispatchingWearableListenerService$StatefulListener) {
                    ((BaseDispatchingWearableListenerService$StatefulListener) options).destroy();
                }
            }
        }
    }
}
