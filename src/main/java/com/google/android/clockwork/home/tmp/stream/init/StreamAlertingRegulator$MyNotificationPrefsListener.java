/*
 * Keeps a StreamAlertingRegulator's cached notification state current. Interruption-filter changes
 * are copied into currentInterruptionFilter, and policy changes trigger a fresh read of the
 * NotificationManager policy into currentPolicy. Ranking and hint updates are received but
 * ignored.
 */
package com.google.android.clockwork.home.tmp.stream.init;

import android.service.notification.NotificationListenerService;

import com.google.android.clockwork.home.tmp.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;

public final class StreamAlertingRegulator$MyNotificationPrefsListener implements NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener {
    final StreamAlertingRegulator streamAlertingRegulator;

    public StreamAlertingRegulator$MyNotificationPrefsListener(StreamAlertingRegulator streamAlertingRegulator) {
        this.streamAlertingRegulator = streamAlertingRegulator;
    }

    @Override
    public final void onInterruptionFilterChanged(int interruptionFilter) {
        this.streamAlertingRegulator.currentInterruptionFilter = interruptionFilter;
    }

    @Override
    public final void onNotificationPolicyChanged() {
        // The callback carries no policy, so it is fetched through the regulator's
        // preferencesMonitor, which must be assigned before this runs because the regulator's
        // constructor does not set it.
        this.streamAlertingRegulator.currentPolicy = this.streamAlertingRegulator.preferencesMonitor.notificationManager.getNotificationPolicy();
    }

    @Override
    public final void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap) {
    }

    @Override
    public final void onListenerHintsChanged(int hints) {
    }
}
