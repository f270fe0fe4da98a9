// Stand-in for the Play services location client's callback transport: the binder the service
// reports location results to, holding the listener until it is released.
package com.google.android.gms.location.internal;

import android.os.Binder;

import com.google.android.gms.common.api.internal.ListenerHolder;

public class LocationClientHelper$CallbackTransport extends Binder {
    private ListenerHolder listenerHolder;

    public LocationClientHelper$CallbackTransport(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /** Drops the listener: later results are not delivered. */
    public synchronized void release() {
        ListenerHolder holder = listenerHolder;
        listenerHolder = null;
        if (holder != null) {
            holder.clear();
        }
    }
}
