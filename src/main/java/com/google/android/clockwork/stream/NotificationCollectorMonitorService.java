package com.google.android.clockwork.stream;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that does no work of its own; it is not sticky and cannot be bound.
 */
public final class NotificationCollectorMonitorService extends Service {

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId)
    {
        // Not sticky, so the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Null refuses every bind request.
        return  null;
    }
}
