// Stand-in for the Play services client library's ListenerHolders factory.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolders {
    private ListenerHolders() {}

    public static <L> ListenerHolder<L> createListenerHolder(L listener, Looper looper, String listenerType) {
        if (looper == null) {
            throw new NullPointerException("Looper must not be null");
        }
        return new ListenerHolder<>(looper, listener, listenerType);
    }

    /**
     * The library rejects a null listener or a null or empty type; this stub checks neither.
     */
    public static <L> ListenerHolder.ListenerKey<L> createListenerKey(L listener, String listenerType) {
        return new ListenerHolder.ListenerKey<>(listener, listenerType);
    }
}
