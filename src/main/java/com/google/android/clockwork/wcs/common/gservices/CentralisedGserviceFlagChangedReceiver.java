/*
 * Broadcast receiver that passes a Gservices flag change on to every listener in the per-context
 * registry. Each listener's beforeNotify runs synchronously on the receiving thread, and its
 * onGservicesUpdated is then queued on the background executor.
 */
package com.google.android.clockwork.wcs.common.gservices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;

import java.util.List;
import java.util.concurrent.Executor;

public final class CentralisedGserviceFlagChangedReceiver extends BroadcastReceiver {

    // Notifies every registered listener that Gservices flags changed.
    @Override
    public final void onReceive(Context context, Intent intent) {
        GservicesFlagListenerRegistry gservicesFlagListenerRegistry = (GservicesFlagListenerRegistry) GservicesFlagListenerRegistry.INSTANCE.get(context);
        for (GservicesFlagListener listener : (List<GservicesFlagListener>) gservicesFlagListenerRegistry.listeners) {
            listener.beforeNotify();
            // The executor is looked up again for each listener. The queued callbacks may still
            // run after onReceive has returned.
            Executor executor = ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor();
            executor.execute(listener::onGservicesUpdated);
        }
    }
}
