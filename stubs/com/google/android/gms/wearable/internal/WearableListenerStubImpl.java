// Stand-in for the Play services wearable data layer's WearableListenerStubImpl: the service-facing
// end of a registered listener, holding the listener holders of each kind and the intent filters
// it was registered with. The data layer tells its events to the listeners of the
// GoogleApiClient-based APIs and to listener services (WatchDataLayer), not to these holders.
package com.google.android.gms.wearable.internal;

import android.content.IntentFilter;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class WearableListenerStubImpl {
    public final IntentFilter[] intentFilters;
    public final String token;
    public ListenerHolder nodeListener;
    public ListenerHolder connectedNodesListener;
    public ListenerHolder capabilityListener;
    public ListenerHolder connectionStateListener;

    public WearableListenerStubImpl(IntentFilter[] intentFilters, String token) {
        this.intentFilters = intentFilters;
        this.token = token;
    }

    /** Releases the listener holders, so nothing is delivered after removal. */
    public void clear() {
        clear(nodeListener);
        nodeListener = null;
        clear(connectedNodesListener);
        connectedNodesListener = null;
        clear(capabilityListener);
        capabilityListener = null;
        clear(connectionStateListener);
        connectionStateListener = null;
    }

    private static void clear(ListenerHolder holder) {
        if (holder != null) {
            holder.clear();
        }
    }
}
