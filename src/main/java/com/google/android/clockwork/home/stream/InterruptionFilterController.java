/*
 * Holds at most one notification-preference listener and registers it with the
 * StreamBackendInitializer obtained for this context, so preference changes reach it. Passing null
 * unregisters the current listener. The NotificationManager for the context is looked up once and
 * exposed.
 */
package com.google.android.clockwork.home.stream;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;
import com.google.android.clockwork.stream.StreamBackendInitializer;

/**
 * Forwards notification preference changes to a registered callback. This requires Android N.
 */
@TargetApi(Build.VERSION_CODES.N)
public final class InterruptionFilterController {
    private final Context context;
    /**
     * Callback to forward notification preferences changed events.
     */
    private NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener callback;
    private final CollectorIntents collectorIntents;
    public final NotificationManager notificationManager;

    public InterruptionFilterController(final Context context) {
        this.context = context;
        this.collectorIntents = new CollectorIntents(ListenableNotificationListenerService.class, this.context);
        // The string is the value of Context.NOTIFICATION_SERVICE.
        this.notificationManager = (NotificationManager) this.context.getSystemService(
            "notification");
    }

    /**
     * Null clears and unregisters the current callback, and does nothing if none is set.
     * Registering a non-null callback while one is held throws, so replacing one takes two calls:
     * setCallback(null), then setCallback(newListener).
     */
    public final void setCallback(
            final NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener onNotificationPreferencesChangedListener) {
        if (onNotificationPreferencesChangedListener == null) {
            if (this.callback != null) {
                ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this.context))
                    .removeListener(this.callback);
                // Clearing the field is what lets a later non-null registration pass the
                // one-callback check below.
                this.callback = null;
            }
            return;
        }
        if (this.callback != null) {
            throw new IllegalStateException("Can only register one callback");
        }
        this.callback = onNotificationPreferencesChangedListener;
        ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this.context)).addListener(
            this.callback);
    }
}
