/*
 * Subscription returned by NoGmsRegisterableDataApi that removes one wrapped listener from the
 * cross-node comms object. The first unsubscribe call removes it; every later call does nothing.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCrossNodeComms;
import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCrossNodeComms$Listener;
import com.google.android.clockwork.common.reactive.CwReactive$Subscription;

import java.util.concurrent.atomic.AtomicBoolean;

final class NoGmsRegisterableDataApi$3 implements CwReactive$Subscription {
    private final NoGmsRegisterableDataApi api;
    private final NoGmsCrossNodeComms$Listener listener;
    /**
     * Starts true since the listener was added before this object was built; compareAndSet lets
     * only one call remove it.
     */
    private final AtomicBoolean subscribed;

    NoGmsRegisterableDataApi$3(NoGmsRegisterableDataApi api, NoGmsCrossNodeComms$Listener listener) {
        this.api = api;
        this.listener = listener;
        this.subscribed = new AtomicBoolean(true);
    }

    public final void unsubscribe() {
        if (subscribed.compareAndSet(true, false)) {
            NoGmsCrossNodeComms noGmsCrossNodeComms = api.noGmsDataApi;
            NoGmsCrossNodeComms$Listener listener = this.listener;
            // Removes the exact wrapper instance passed to addListener, not the caller's original
            // listener.
            noGmsCrossNodeComms.listeners.remove(listener);
        }
    }
}
