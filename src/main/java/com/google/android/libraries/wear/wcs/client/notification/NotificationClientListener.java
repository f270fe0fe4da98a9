/*
 * Callback interface for notification stream, count, initialization, listener-hint,
 * interruption-filter and ranking updates; instances are registered and removed through
 * NotificationClient subscribe and unsubscribe.
 */
package com.google.android.libraries.wear.wcs.client.notification;

import android.service.notification.NotificationListenerService;

import com.google.android.libraries.wear.wcs.contract.notification.NotificationCountData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;

/** Allows the recipient to be notified of notification-related updates. */
public interface NotificationClientListener {
    void onNotificationChange(StreamChangeEvent streamChangeEvent);

    void onNotificationCountChange(NotificationCountData notificationCountData);

    void onLocalNotificationsInitialized();

    void onListenerHintsChanged(int hints);

    void onInterruptionFilterChanged(int interruptionFilter);

    /**
     * RankingMap is the platform NotificationListenerService type, tying implementers to that
     * Android API.
     */
    void onNotificationRankingUpdated(NotificationListenerService.RankingMap rankingMap);
}
