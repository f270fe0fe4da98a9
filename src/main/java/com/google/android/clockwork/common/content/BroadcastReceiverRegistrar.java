package com.google.android.clockwork.common.content;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * Holds a broadcast receiver together with the context it is registered on, and whether it is
 * registered now, so that its owner registers it once and unregisters it only while registered.
 */
public final class BroadcastReceiverRegistrar {
    public final Context context;
    public BroadcastReceiver broadcastReceiver;
    public boolean isRegistered;

    public BroadcastReceiverRegistrar(Context context) {
        this.context = context;
    }
}
