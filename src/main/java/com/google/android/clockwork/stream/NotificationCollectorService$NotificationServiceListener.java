/*
 * Declares the callbacks that a notification listener service passes on to each registered
 * listener: its dump output, binding, unbinding and start commands, creation and destruction,
 * connection changes, interruption filter and hint changes, and posted, removed and re-ranked
 * notifications. Declaring no default methods, every implementer must handle all fourteen
 * callbacks.
 */
package com.google.android.clockwork.stream;

import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.io.PrintWriter;

/**
 * Receives the notification listener service's lifecycle and notification callbacks; listeners
 * register in NotificationCollectorService$ServiceState.
 */
public interface NotificationCollectorService$NotificationServiceListener {
    void dump(PrintWriter printWriter, String[] args);

    void init(NotificationListenerService service, boolean inCreate);

    void onBind(Intent intent);

    void onDestroy();

    void onInterruptionFilterChanged(int interruptionFilter);

    void onListenerConnected();

    void onListenerDisconnected();

    void onListenerHintsChanged(int hints);

    /**
     * This overload carries the current ranking map along with the posted notification; the
     * overload below has the notification alone.
     */
    void onNotificationPosted(StatusBarNotification notification,
            NotificationListenerService.RankingMap rankingMap);

    void onNotificationPosted(StatusBarNotification notification);

    void onNotificationRankingUpdate(NotificationListenerService.RankingMap rankingMap);

    void onNotificationRemoved(StatusBarNotification notification);

    boolean onStartCommand(Intent intent);

    void onUnbind(Intent intent);
}
