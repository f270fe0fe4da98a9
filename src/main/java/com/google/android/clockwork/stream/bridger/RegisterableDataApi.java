/*
 * Lets callers register a data-event listener for a feature tag and get back a subscription that
 * undoes the registration. registerForDataEvents adds the listener to the wearable host at once.
 * The returned subscription's unsubscribe removes that same listener from the dispatcher's list
 * for the tag, holding the dispatcher's listeners lock while it does so.
 */
package com.google.android.clockwork.stream.bridger;

import android.util.Log;

import com.google.android.clockwork.common.reactive.CwReactive$Subscription;
import com.google.android.clockwork.host.ListenerDispatcher;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RegisterableDataApi {
    public final WearableHost wearableHost;

    public RegisterableDataApi(WearableHost wearableHost) {
        this.wearableHost = wearableHost;
    }

    public final CwReactive$Subscription registerForDataEvents(final String featureTag, final SingleDataEventListener listener) {
        wearableHost.addDataListenerForFeature(featureTag, listener);
        return new CwReactive$Subscription() {
            // Starts true because the listener is already registered when the subscription is
            // built; compareAndSet keeps concurrent unsubscribe calls from removing it twice.
            private final AtomicBoolean subscribed = new AtomicBoolean(true);

            @Override
            public final void unsubscribe() {
                // Only the first call removes the listener.
                if (this.subscribed.compareAndSet(true, false)) {
                    final WearableHost host = RegisterableDataApi.this.wearableHost;
                    final String s = featureTag;
                    final SingleDataEventListener singleDataEventListener = listener;
                    host.checkHasWearableListenerService(s);
                    // The message is built only when debug logging is
                    // enabled.
                    if (Log.isLoggable("WearableHost", Log.DEBUG)) {
                        final String value = String.valueOf(singleDataEventListener);
                        // The extra 30 characters cover the 29-character prefix and the single
                        // space.
                        final StringBuilder sb = new StringBuilder(String.valueOf(s).length() + 30 + value.length());
                        sb.append("removeDataListenerForFeature:");
                        sb.append(s);
                        sb.append(" ");
                        sb.append(value);
                        Log.d("WearableHost", sb.toString());
                    }
                    final ListenerDispatcher listenerDispatcher = host.listenerDispatcher;
                    // Holding listenersLock keeps this get-then-remove consistent with other
                    // changes made to the map under the same lock.
                    synchronized (listenerDispatcher.listenersLock) {
                        final CopyOnWriteArrayList<SingleDataEventListener> list = (CopyOnWriteArrayList<SingleDataEventListener>)listenerDispatcher.dataListeners.get(s);
                        // With no list for the tag, nothing is registered there and nothing is
                        // removed.
                        if (list != null) {
                            list.remove(singleDataEventListener);
                        }
                    }
                }
            }
        };
    }
}
