package com.google.android.clockwork.stream.bridger;

import android.content.Intent;

/** Receives the notification action intents that reach the bridger service. */
public interface NotificationBridgerService$Listener {
    void onNotificationAction(Intent intent);
}
