/*
 * Holds the system notification manager and lets a single notification-preference listener
 * register with the stream backend. Passing a non-null listener to setCallback registers it and
 * throws if one is already set. Passing null unregisters the current listener and forgets it. The
 * class targets API level N.
 */
package com.google.android.clockwork.stream;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;

@TargetApi(Build.VERSION_CODES.N)
public final class InterruptionFilterController {

  public final NotificationManager notificationManager;
    private final Context context;
    private final CollectorIntents collectorIntents;
    private NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener callback;

    public InterruptionFilterController(Context context) {
        this.context = context;
        collectorIntents = new CollectorIntents(NotificationCollectorService.class, context);
        // The manager is fetched once at construction from the stored context.
        notificationManager = (NotificationManager) this.context.getSystemService(
            Context.NOTIFICATION_SERVICE);
    }

    public final void setCallback(NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener onNotificationPreferencesChangedListener) {
        if (onNotificationPreferencesChangedListener != null) {
            if (callback != null) {
                // Only one listener is allowed at a time; to replace it, a caller must first pass
                // null.
                throw new IllegalStateException("Can only register one callback");
            }
            callback = onNotificationPreferencesChangedListener;
            ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(context))
                .addListener(onNotificationPreferencesChangedListener);
        } else if (onNotificationPreferencesChangedListener == null && callback != null) {
            ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(context))
                .removeListener(callback);
            callback = null;
        }
    }
}
