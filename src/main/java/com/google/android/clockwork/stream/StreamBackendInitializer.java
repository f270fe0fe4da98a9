package com.google.android.clockwork.stream;

import com.google.android.clockwork.common.stream.notificationpreferences.NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;

/**
 * The stream backend singleton: the stream manager, its timeline and the notification preference
 * listeners. DefaultStreamBackendInitializer.initialize publishes the one instance in INSTANCE.
 */
public interface StreamBackendInitializer {
    InitializableSupplier INSTANCE = new InitializableSupplier();

    void trimMemory();

    StreamTimeline getStreamTimeline();

    StreamManager getStreamManager();

    void addListener(NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener);

    void removeListener(NotificationPreferencesMonitor$OnNotificationPreferencesChangedListener listener);

    boolean isNotificationListenerConnected();
}
