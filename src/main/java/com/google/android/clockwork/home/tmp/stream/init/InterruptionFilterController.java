/*
 * Gives callers the device's current interruption filter, read from the NotificationManager system
 * service. It also exposes a CollectorIntents whose intents are started as services aimed at the
 * notification collector service class within this context.
 */
package com.google.android.clockwork.home.tmp.stream.init;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.tmp.common.stream.notificationcollector.CollectorIntents;

public final class InterruptionFilterController {
  public final CollectorIntents collectorIntents;
  private final Context context;
  private final NotificationManager notificationManager;

  public InterruptionFilterController(Context context) {
    this.context = context;
    // Each intent handed to this callback gets its target class set before startService, so
    // callers of collectorIntents need not name the service.
    collectorIntents =
        new CollectorIntents(
            intent -> context.startService(
                    ((Intent) intent).setClassName(context,
                        "com.google.android.clockwork.stream.NotificationCollectorService")));
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
  }

  public final int getCurrentInterruptionFilter() {
    return notificationManager.getCurrentInterruptionFilter();
  }
}
