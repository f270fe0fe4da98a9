/*
 * Wraps Context.registerReceiver so callers can register plain listeners. Each listener maps to
 * one BroadcastReceiver in registrations until unregister removes it. The constructor stores the
 * application context, which both register and unregister use.
 */
package com.google.android.clockwork.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.Map;

/** Dispatches broadcasts to registered listeners. */
public final class BroadcastBus {
    public final Map registrations = new HashMap();
    private final Context context;

    public final void register(BroadcastBus$BroadcastListener listener, IntentFilter intentFilter) {
        Preconditions.checkNotNull(listener);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                listener.onReceive(intent);
            }
        };
        // A listener may hold only one registration; a duplicate throws before anything is stored
        // or registered.
        if (registrations.containsKey(listener))
            throw new IllegalStateException("Listener already registered");
        registrations.put(listener, broadcastReceiver);
        // registerReceiver returns the current sticky broadcast, if there is one, and it is
        // delivered to the listener at once.
        Intent intent = context.registerReceiver(broadcastReceiver, intentFilter);
        if (intent != null)
            listener.onReceive(intent);
    }

    public final void unregister(BroadcastBus$BroadcastListener listener) {
        BroadcastReceiver broadcastReceiver = (BroadcastReceiver)registrations.get(Preconditions.checkNotNull(listener));
        // Unregistering an unknown listener throws IllegalArgumentException before the context is
        // touched.
        Preconditions.checkArgument((broadcastReceiver != null), "Trying to unregister a listener that was not registered.");
        context.unregisterReceiver(broadcastReceiver);
        registrations.remove(listener);
    }

    public BroadcastBus(Context context) {
        this.context = context.getApplicationContext();
    }
}
