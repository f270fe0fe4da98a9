/*
 * Fans notification preference changes out to the objects in listeners. Interruption-filter
 * changes arrive through the NotificationCollectorListener callback. Policy changes arrive through
 * a PolicyChangeReceiver registered in the constructor for NOTIFICATION_POLICY_CHANGED broadcasts.
 * The notification-content callbacks are empty.
 */
package com.google.android.clockwork.common.stream.notificationpreferences;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.android.clockwork.common.stream.notificationcollector.NotificationCollectorListener;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationPreferencesMonitor implements NotificationCollectorListener {
    public final NotificationManager notificationManager;
    /**
     * Every element must implement
     * NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener, or dispatch fails
     * with ClassCastException.
     */
    public final List listeners;
    private final BroadcastReceiver notificationPolicyChangeReceiver;

    public NotificationPreferencesMonitor(Context context) {
        // Iteration runs over a snapshot, so a listener added or removed during a dispatch only
        // affects later events, and no ConcurrentModificationException is raised.
        listeners = new CopyOnWriteArrayList();
        this.notificationPolicyChangeReceiver = new PolicyChangeReceiver(this);
        // Assigned before the receiver is registered, because onReceive reads this field.
        this.notificationManager = (NotificationManager)context.getSystemService("notification");
        // From here on, each policy-change broadcast reaches PolicyChangeReceiver.
        context.registerReceiver(this.notificationPolicyChangeReceiver, new IntentFilter("android.app.action.NOTIFICATION_POLICY_CHANGED"));
    } // end method constructor

    @Override
    public final void onInterruptionFilterChanged(int filter) {
        // The filter is forwarded unchanged, in list order, to every listener in the snapshot.
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener = (NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener)iterator.next();
            listener.onInterruptionFilterChanged(filter);
        } // end while
    } // end method onInterruptionFilterChanged

    /**
     * Posted, removed and initial notifications are ignored; only preference changes are passed
     * on.
     */
    @Override
    public final void onInitialNotifications(StatusBarNotification[] notifications, NotificationListenerService.Ranking[] rankings) {
    } // end method onInitialNotifications

    @Override
    public final void onNotificationPosted(StatusBarNotification notification) {
    } // end method onNotificationPosted

    @Override
    public final void onNotificationPosted(StatusBarNotification statusBarNotification, NotificationListenerService.Ranking ranking) {
    } // end method onNotificationPosted

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification) {
    } // end method onNotificationRemoved

} // end class NotificationPreferencesMonitor
