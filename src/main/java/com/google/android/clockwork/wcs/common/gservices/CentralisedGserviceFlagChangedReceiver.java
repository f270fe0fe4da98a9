package com.google.android.clockwork.wcs.common.gservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.Executor;

import unnamed.GservicesFlagListener;
import unnamed.GservicesFlagListenerRegistry;
import unnamed.NotifyOneGservicesFlagListener;

public final class CentralisedGserviceFlagChangedReceiver extends BroadcastReceiver {

    // Notifies every registered listener that Gservices flags changed.
    @Override
    public final void onReceive(Context context, Intent intent) {
        GservicesFlagListenerRegistry gservicesFlagListenerRegistry = (GservicesFlagListenerRegistry) GservicesFlagListenerRegistry.LOGGER.get(context);
        for (GservicesFlagListener listener : (List<GservicesFlagListener>) gservicesFlagListenerRegistry.listeners) {
            // beforeNotify runs synchronously on the receiver thread. The notification itself goes
            // to an executor fetched per listener.
            listener.beforeNotify();
            Executor executor = gservicesFlagListenerRegistry.threadFactory.get();
            executor.execute(new NotifyOneGservicesFlagListener(listener));
        }
    }
}
