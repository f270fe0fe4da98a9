package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.content.Context;

import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.stream.NotificationCollectorService;

/**
 * Holds a CollectorIntents bound to NotificationCollectorService; DoNotDisturbButton sends its
 * filter requests through it.
 */
public final class InterruptionFilterSettingApplier {
  public final CollectorIntents collectorIntents;

  public InterruptionFilterSettingApplier(Context context) {
    collectorIntents =
        new CollectorIntents(NotificationCollectorService.class, context);
  }
}
