/*
 * Started service that forwards notification action intents to the shared action handler from
 * BridgerComponents, ignoring other actions and starts with no handler.
 */
package com.google.android.clockwork.stream.bridger;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.BridgerComponents;
import unnamed.NotificationActionHandler;

public final class NotificationBridgerService extends Service {
    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through start intents.
        return null;
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, int startId) {
        BridgerComponents components = BridgerComponents.INSTANCE.get(this);
        NotificationActionHandler handler = components.actionHandler;
        // The handler is called only when one is configured and the intent carries the
        // notification action string.
        if (!(handler == null || !"com.google.android.clockwork.stream.bridger.NotificationBridgerService.NOTIFICATION_ACTION".equals(intent.getAction()))) {
            handler.handleAction(intent);
        }
        // The service is not recreated after being killed unless a new
        // start intent arrives.
        return START_NOT_STICKY;
    }
}
