/*
 * Started service that passes intents carrying the notification-action string to the action
 * handler held by BridgerComponents; it ignores any other intent, and it does nothing when no
 * handler is set.
 */
package com.google.android.clockwork.stream;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.NotificationActionHandler;
import unnamed.BridgerComponents;

/**
 * Forwards notification action intents to the bridge's action handler, if there is one.
 */
public final class NotificationBridgerService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        NotificationActionHandler notificationActionHandler =
                BridgerComponents.INSTANCE.get(this).actionHandler;
        if (notificationActionHandler != null
                && "com.google.android.clockwork.stream.NotificationBridgerService.NOTIFICATION_ACTION"
                        .equals(intent.getAction())) {
            notificationActionHandler.handleAction(intent);
        }
        // Not sticky: if the process is killed, the service is not restarted until a new start
        // request arrives.
        return START_NOT_STICKY;
    }
}
