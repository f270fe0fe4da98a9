/*
 * Builds one CollectorIntents from the given context in the constructor and keeps it in a public
 * final field, so each applier sends its requests through that same instance.
 */
package com.google.android.clockwork.home.quickactions.buttons.impl;

import android.content.Context;

import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.common.stream.notificationcollector.ListenableNotificationListenerService;

/**
 * Holds a CollectorIntents bound to ListenableNotificationListenerService; DoNotDisturbButton sends its
 * filter requests through it.
 */
public final class InterruptionFilterSettingApplier {
  public final CollectorIntents collectorIntents;

  public InterruptionFilterSettingApplier(Context context) {
    collectorIntents =
        new CollectorIntents(ListenableNotificationListenerService.class, context);
  }
}
