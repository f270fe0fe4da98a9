/*
 * Subscription returned by DefaultRegisterableDataApi that undoes one data-listener registration
 * on the shared WearableHost. It starts out subscribed because the listener is already added when
 * it is created. On the first unsubscribe it calls checkHasWearableListenerService for the
 * feature, logs at debug level, then removes the listener from the dispatcher's data listeners
 * while holding listenersLock. Later calls do nothing.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import android.util.Log;

import com.google.android.clockwork.common.reactive.CwReactive$Subscription;
import com.google.android.clockwork.host.ListenerDispatcher;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;

import java.util.concurrent.atomic.AtomicBoolean;

final class DefaultRegisterableDataApi$1 implements CwReactive$Subscription {
    private final DefaultRegisterableDataApi api;
    private final String featureTag;
    private final SingleDataEventListener listener;
    /**
     * Flips from true to false exactly once; compareAndSet lets only one of several concurrent
     * unsubscribe calls perform the removal.
     */
    private final AtomicBoolean subscribed;

    DefaultRegisterableDataApi$1(DefaultRegisterableDataApi api, String featureTag, SingleDataEventListener listener) {
        this.api = api;
        this.featureTag = featureTag;
        this.listener = listener;
        this.subscribed = new AtomicBoolean(true);
    }

    public final void unsubscribe() {
        if (subscribed.compareAndSet(true, false)) {
            WearableHost wearableHost = this.api.wearableHost;
            String feature = this.featureTag;
            SingleDataEventListener listener = this.listener;
            wearableHost.checkHasWearableListenerService(feature);
            if (Log.isLoggable("WearableHost", Log.DEBUG)) {
                String listenerText = String.valueOf(listener);
                Log.d("WearableHost", new StringBuilder((String.valueOf(feature).length() + 30) + String.valueOf(listenerText).length()).append("removeDataListenerForFeature:").append(feature).append(" ").append(listenerText).toString());
            }
            ListenerDispatcher listenerDispatcher = wearableHost.listenerDispatcher;
            // The same lock guards the dispatcher's listener collections, so removal does not
            // interleave with other changes to them.
            synchronized (listenerDispatcher.listenersLock) {
                ListenerDispatcher.removeListenerForFeature(feature, listener, listenerDispatcher.dataListeners);
            }
        }
    }
}
