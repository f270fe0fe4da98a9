package com.google.android.clockwork.home.events;

import android.app.NotificationManager;

/**
 * Describes the notification policy state of the device.
 */
public final class NotificationPolicyStateEvent {
    /**
     * The current policy for device notifications.
     */
    private final NotificationManager.Policy policy;

    /**
     * The policy object is held by reference without a null check.
     */
    public NotificationPolicyStateEvent(NotificationManager.Policy policy) {
        this.policy = policy;
    }

    /**
     * Returns the current policy for device notifications.
     */
    public NotificationManager.Policy getPolicy() {
        return policy;
    }
}
