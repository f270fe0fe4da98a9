// Stand-in for the Play services wearable data layer's listener-adding step of AddListenerMethod:
// given the client, the call's result holder, the listener and its holder, it registers the listener
// with the client's listener manager for its kind (node, connected nodes, capability, ...).
package com.google.android.gms.wearable.internal;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.ListenerHolder;

public interface AddListenerMethod$ListenerAdder {
    void addListener(WearableClientImpl client, BaseImplementation.ResultHolder resultHolder, Object listener,
            ListenerHolder listenerHolder);
}
