package com.google.android.clockwork.home.common.gservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FlagChangeRunnable;
import unnamed.GserviceFlagListener;
import unnamed.GserviceFlagRegistry;

public final class CentralisedGserviceFlagChangedReceiver extends BroadcastReceiver {
    public CentralisedGserviceFlagChangedReceiver() {
    }

    @Override  // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        GserviceFlagRegistry registry = (GserviceFlagRegistry) GserviceFlagRegistry.INSTANCE.get(context);
        for(Object listenerObject : registry.listeners) {
            GserviceFlagListener listener = (GserviceFlagListener) listenerObject;
            // The listener is marked changed before its runnable is queued, so the mark is already
            // set when the executor runs it.
            listener.markChanged();
            registry.executors.getExecutor().execute(new FlagChangeRunnable(listener));
        }
    }
}
