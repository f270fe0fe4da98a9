package com.google.android.clockwork.host;

import java.util.List;

/**
 * Supplies the built-in listeners of a program for each feature, so the dispatcher needs no
 * knowledge of them. trimMemory() and destroy() drop the cached listeners and destroy the stateful
 * ones; the next lookup builds them again.
 */
public interface BaseDispatchingWearableListenerService$ListenerProvider {
    List getCapabilityListenersFor(String capability);

    List getChannelListenersForFeature(String feature);

    List getSingleDataEventListenersForFeature(String feature);

    List getMessageListenersForFeature(String feature);

    void destroy();

    void trimMemory();
}
