package com.google.android.clockwork.home.stream.bridger.service;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.stream.bridger.WatchNotificationBridger;

/**
 * Context-wide holder of the bridger the notification bridger service hands remote actions to; set
 * once the stream backend has registered the bridger for data events.
 */
public final class NotificationBridgerService$ServiceState {
    public static final LazyContextSupplier<NotificationBridgerService$ServiceState> STATE_INSTANCE =
            new LazyContextSupplier<>(
                    unusedContext -> new NotificationBridgerService$ServiceState(),
                    "NotificationBridgerService");

    public volatile WatchNotificationBridger listener;
}
