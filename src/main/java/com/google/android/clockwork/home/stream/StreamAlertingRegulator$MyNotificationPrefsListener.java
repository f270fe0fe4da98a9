/*
 * Receives notification-preference callbacks and writes each new interruption filter or policy
 * straight into the public fields of the regulator passed to its constructor. The regulator's next
 * alerting check then reads those values.
 */
package com.google.android.clockwork.home.stream;

import android.app.NotificationManager;

import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;

public final class StreamAlertingRegulator$MyNotificationPrefsListener implements
        NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener {
    private final StreamAlertingRegulator regulator;

    StreamAlertingRegulator$MyNotificationPrefsListener(StreamAlertingRegulator regulator) {
        this.regulator = regulator;
    }

    @Override
    public final void onInterruptionFilterChanged(int newInterruptionFilter) {
        // No copy or range check is made here; any int is stored as given.
        regulator.currentInterruptionFilter = newInterruptionFilter;
    }

    @Override
    public final void onNotificationPolicyChanged(NotificationManager.Policy newPolicy) {
        regulator.currentPolicy = newPolicy;
    }
}
