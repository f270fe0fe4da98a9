/*
 * Declares the notification listener events a receiver can handle: interruption filter changes,
 * connection and disconnection, posted and removed notifications, and ranking updates, either for
 * one notification or for arrays of notifications with their rankings.
 */
package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * Callbacks for {@link NotificationListenerService} events.
 */
public interface NotificationListenerCallbacks {

    void onInterruptionFilterChanged(int interruptionFilter);

    void onListenerConnected();

    void onListenerDisconnected();

    void onNotificationPosted(StatusBarNotification sbn);

    void onNotificationRankingUpdate(StatusBarNotification sbn, NotificationListenerService.Ranking ranking);

    void onNotificationRemoved(StatusBarNotification sbn);

    void onRankingsUpdated(StatusBarNotification[] statusBarNotifications, NotificationListenerService.Ranking[] ranking);
}
