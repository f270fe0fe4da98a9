/*
 * Relays notification preference changes from the collector and from a system broadcast to
 * registered listeners. The constructor registers a receiver for the notification policy change
 * action. Each collector callback about filters, hints or ranking is forwarded unchanged to every
 * listener in registration order. Events about individual notifications are ignored. Listeners
 * live in a copy-on-write list, so each dispatch iterates a snapshot, and a listener added
 * mid-dispatch is first called on the next event.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationpreferences;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.NotificationCollectorListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationPreferencesMonitor implements NotificationCollectorListener {
    private final BroadcastReceiver notificationPolicyChangeReceiver;
    public final NotificationManager notificationManager;
    /**
     * Holds only OnNotificationPreferencesChangedListener instances, the type every dispatch loop
     * casts to.
     */
    public final List listeners = new CopyOnWriteArrayList();

    public NotificationPreferencesMonitor(Context context)
    {
        this.notificationPolicyChangeReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context receiverContext, Intent intent) {
                // Policy changes reach listeners only while this app has notification policy
                // access; otherwise the broadcast is dropped.
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    for (NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener : (List<NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener>) listeners) {
                        listener.onNotificationPolicyChanged();
                    }
                }
            }
        };
        // The receiver reads this field when a broadcast arrives, not when the receiver is
        // created. Assigning it before registering means any delivered broadcast sees it set.
        notificationManager = (NotificationManager) context.getSystemService("notification");
        context.registerReceiver(notificationPolicyChangeReceiver, new IntentFilter("android.app.action.NOTIFICATION_POLICY_CHANGED"));
    }

    public final void addListener(NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener) {
        listeners.add(listener);
    }

    /**
     * Initial, posted and removed notification callbacks carry nothing this monitor relays, so
     * they do nothing.
     */
    public final void onInitialNotifications(StatusBarNotification[] statusBarNotification, NotificationListenerService.Ranking[] rankings) {
    }

    public final void onInterruptionFilterChanged(int i) {
        for (NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener : (List<NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener>) listeners) {
            listener.onInterruptionFilterChanged(i);
        }
    }

	public final void onListenerHintsChanged(int hints) {
		for (NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener : (List<NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener>) listeners) {
			listener.onListenerHintsChanged(hints);
		}
	}

    public final void onNotificationPosted(StatusBarNotification statusBarNotification) {
    }

    public final void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.Ranking ranking) {
    }

    public final void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap) {
        for (NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener : (List<NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener>) listeners) {
            listener.onNotificationRankingUpdated(rankingMap);
        }
    }

    public final void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }
}
