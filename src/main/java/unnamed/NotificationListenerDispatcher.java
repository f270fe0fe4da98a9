/*
 * Forwards notification listener events to registered StreamListeners. Filter changes, connects,
 * disconnects and batch ranking updates go to each listener in the order it was added. Posted,
 * removed and single-ranking events are accepted and dropped. Because listeners are kept in a
 * copy-on-write list, addListener can run during a dispatch loop; that loop keeps iterating over
 * the list as it stood when it began.
 */
package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NotificationListenerDispatcher implements NotificationListenerCallbacks {

    public final List<StreamListener> listeners;

    public NotificationListenerDispatcher() {
        listeners = new CopyOnWriteArrayList<>();
    }

    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
        for (StreamListener listener : listeners) {
            listener.onInterruptionFilterChanged(interruptionFilter);
        }
    }

    @Override
    public void onListenerConnected() {
        for (StreamListener listener : listeners) {
            listener.onListenerConnected();
        }
    }

    @Override
    public void onListenerDisconnected() {
        for (StreamListener listener : listeners) {
            listener.onListenerDisconnected();
        }
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
    }

    @Override
    public void onNotificationRankingUpdate(
            StatusBarNotification sbn,
            NotificationListenerService.Ranking ranking) {
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override
    public void onRankingsUpdated(
            StatusBarNotification[] statusBarNotifications,
            NotificationListenerService.Ranking[] ranking) {
        // Only the fact of an update is passed on; the notification and ranking arrays are not
        // given to listeners.
        for (StreamListener listener : listeners) {
            listener.onRankingsUpdated();
        }
    }

    public void addListener(StreamListener listener) {
        listeners.add(listener);
    }
}
