// Stand-in for the Play services location client's callback transport: the binder the service
// reports location results to, holding the listener until it is released.
package com.google.android.gms.location.internal;

import android.os.Binder;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public class LocationClientHelper$CallbackTransport extends Binder {
    private ListenerHolder listenerHolder;

    public LocationClientHelper$CallbackTransport(ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    /** Hands a result to the listener (a LocationCallback) on its looper, unless it was released. */
    public void onLocationResult(LocationResult result) {
        ListenerHolder holder;
        synchronized (this) {
            holder = listenerHolder;
        }
        if (holder != null) {
            holder.notifyListener(new ListenerHolder.Notifier<LocationCallback>() {
                @Override
                public void notifyListener(LocationCallback callback) {
                    callback.onLocationResult(result);
                }

                @Override
                public void onNotifyListenerFailed() {}
            });
        }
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
