package com.google.android.clockwork.stream;

import android.app.NotificationManager;

/** Receives interruption filter and notification policy changes. */
public interface NotificationCollectorListener {

    /**
     * Called when the interruption filter changes; the argument is the new filter.
     */
    void onInterruptionFilterChanged(int interruptionFilter);

    void onNotificationPolicyChanged(NotificationManager.Policy policy);
}
