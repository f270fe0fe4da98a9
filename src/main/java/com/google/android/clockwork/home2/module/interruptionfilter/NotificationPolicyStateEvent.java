package com.google.android.clockwork.home2.module.interruptionfilter;

import android.app.NotificationManager;

/**
 * Event to indicate what notification policy is in effect on the watch.
 */
public final class NotificationPolicyStateEvent {

    /**
     * Notification policy, specifying what types of notifications are allowed to generate
     * interruptions and which are not.
     */
    public final NotificationManager.Policy mPolicy;

    /**
     * Package-private, so only this package creates events. The policy is stored exactly as passed
     * in.
     */
    NotificationPolicyStateEvent(NotificationManager.Policy policy) {
        mPolicy = policy;
    }
}
