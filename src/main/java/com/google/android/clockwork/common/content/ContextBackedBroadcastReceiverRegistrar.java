/*
 * Holds the application context of the given context, with a receiver slot and a status value that
 * other code fills in. The constructor fails if the context has no application context.
 */
package com.google.android.clockwork.common.content;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.android.clockwork.common.concurrent.BackgroundBroadcastRegistrar;
import com.google.common.base.Preconditions;

/**
 * Used for registering a {@link BroadcastReceiver} on a background thread using a Context.
 */
public final class ContextBackedBroadcastReceiverRegistrar {
    public final Context appContext;
    public BroadcastReceiver broadcastReceiver;
    /**
     * Starts at 2.
     */
    public int registeringStatus = 2;

    public ContextBackedBroadcastReceiverRegistrar(Context context) {
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        // The result of this lookup is not kept.
        BackgroundBroadcastRegistrar.INSTANCE.get(context);
    }
}
