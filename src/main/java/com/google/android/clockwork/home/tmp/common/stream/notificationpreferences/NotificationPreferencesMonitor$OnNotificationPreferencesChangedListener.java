/*
 * Callbacks a preferences monitor forwards to: interruption filter changes, listener hint changes,
 * ranking updates, and notification policy changes reported by a broadcast.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationpreferences;

import android.service.notification.NotificationListenerService;

public abstract interface NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener {
    public abstract void onInterruptionFilterChanged(int i);

    public abstract void onNotificationPolicyChanged();

    public abstract void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap);

	public abstract void onListenerHintsChanged(int hints);
}
