package com.google.android.clockwork.home.common.gservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.GservicesFlagListener;
import unnamed.GservicesFlagListenerRegistry;
import unnamed.NotifyOneGservicesFlagListener;

public final class CentralisedGserviceFlagChangedReceiver extends BroadcastReceiver {
    public CentralisedGserviceFlagChangedReceiver() {
    }

    @Override  // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        GservicesFlagListenerRegistry registry = (GservicesFlagListenerRegistry) GservicesFlagListenerRegistry.LOGGER.get(context);
        for(Object listenerObject : registry.listeners) {
            GservicesFlagListener listener = (GservicesFlagListener) listenerObject;
            // The listener is marked changed before its runnable is queued, so the mark is already
            // set when the executor runs it (onFlagDisabled is that mark; onFlagEnabled, the update,
            // runs on the background executor).
            listener.onFlagDisabled();
            registry.threadFactory.getBackgroundExecutor().execute(new NotifyOneGservicesFlagListener(listener));
        }
    }
}
