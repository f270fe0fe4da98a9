/*
 * Registers data listeners per feature tag directly on a WearableHost and hands back a
 * subscription that removes that same listener for that same feature.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import com.google.android.clockwork.common.reactive.CwReactive$Subscription;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.host.WearableHost;

public final class DefaultRegisterableDataApi implements RegisterableDataApi {
    public final WearableHost wearableHost;

    public DefaultRegisterableDataApi(WearableHost wearableHost) {
        this.wearableHost = wearableHost;
    }

    public final CwReactive$Subscription registerForDataEvents(String featureTag,
            final SingleDataEventListener listener) {
        // Registration happens right away, before the subscription object exists; dropping the
        // returned subscription leaves the listener registered.
        this.wearableHost.addDataListenerForFeature(featureTag, listener);
        return new DefaultRegisterableDataApi$1(this, featureTag, listener);
    }
}
