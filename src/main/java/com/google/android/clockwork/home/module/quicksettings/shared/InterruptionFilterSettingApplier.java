package com.google.android.clockwork.home.module.quicksettings.shared;

import android.content.Context;

import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;

/**
 * Offers access to the intents of the notification collector service.
 */
public final class InterruptionFilterSettingApplier {
    /**
     * Intents are addressed to ListenableNotificationListenerService and built once, in the constructor.
     */
    public final CollectorIntents collectorIntents;

    /**
     * Construct an applier.
     *
     * @param context The {@link android.content.Context} used to build the intents.
     */
    public InterruptionFilterSettingApplier(Context context) {
        this.collectorIntents = new CollectorIntents(ListenableNotificationListenerService.class, context);
    }
}
