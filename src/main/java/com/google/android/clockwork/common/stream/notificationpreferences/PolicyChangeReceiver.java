/*
 * Handles policy-change broadcasts for NotificationPreferencesMonitor. It reads the current policy
 * from the monitor's NotificationManager rather than from the intent, then passes it to each
 * registered listener. Nothing is delivered while the app lacks notification policy access.
 */
package com.google.android.clockwork.common.stream.notificationpreferences;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;

final class PolicyChangeReceiver extends BroadcastReceiver {
    private final NotificationPreferencesMonitor monitor;

    PolicyChangeReceiver(NotificationPreferencesMonitor monitor) {
        this.monitor = monitor;
    } // end method constructor

    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationPreferencesMonitor preferencesMonitor = monitor;
        // Without policy access, the broadcast is dropped with no log entry.
        if (preferencesMonitor.notificationManager.isNotificationPolicyAccessGranted()) {
            // The policy is fetched once, and the same object goes to every listener.
            NotificationManager.Policy policy = preferencesMonitor.notificationManager.getNotificationPolicy();
            Iterator iterator = preferencesMonitor.listeners.iterator();
            while (iterator.hasNext()) {
                NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener = (NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener)iterator.next();
                listener.onNotificationPolicyChanged(policy);
            } // end while
        } // end if
    } // end method onReceive

} // end class PolicyChangeReceiver
