/*
 * Callback contract for NotificationPreferencesMonitor: one method gets the new interruption
 * filter, the other the new NotificationManager.Policy.
 */
package com.google.android.clockwork.common.stream.notificationpreferences;

import android.app.NotificationManager;

public interface NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener {
    void onInterruptionFilterChanged(int filter);

    void onNotificationPolicyChanged(NotificationManager.Policy policy);
} // end interface NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener
