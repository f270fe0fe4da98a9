package com.google.android.clockwork.stream;

import android.content.Intent;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Context-wide holder of the running notification listener service, its binding intent, whether
 * the listener is connected, and the registered listeners. Read and changed under lock.
 */
public final class NotificationCollectorService$ServiceState {
    public static final LazyContextSupplier<NotificationCollectorService$ServiceState> STATE_INSTANCE =
            new LazyContextSupplier<>(
                    unusedContext -> new NotificationCollectorService$ServiceState(),
                    "NotificationCollectorService");

    public final Object lock = new Object();
    public NotificationCollectorService service;
    public Intent bindingIntent;
    public boolean listenerConnected;
    /** Copy-on-write, so changing the list never disturbs an iteration in progress. */
    public final List<NotificationCollectorService$NotificationServiceListener> listeners =
            new CopyOnWriteArrayList<>();
}
