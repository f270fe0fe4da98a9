package com.google.android.clockwork.common.stream.notificationcollector;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Encapsulates specific intents to pass messages through the stream logic and ultimately perform
 * actions.
 */
public final class CollectorIntents {
  private final Class<? extends Service> collectorClass;
  private final Context context;

  public CollectorIntents(Class<? extends Service> collectorClass, Context context) {
    this.collectorClass = collectorClass;
    // The application context is kept so a shorter-lived Activity or Service context is not
    // retained by this object.
    this.context = context.getApplicationContext();
  }

  /**
   * Requests the given interruption filter from the collector service.
   */
  public void requestInterruptionFilter(int interruptionFilter) {
    if (Log.isLoggable(CollectorIntents.TAG, Log.DEBUG)) {
      Log.d(CollectorIntents.TAG, "requestInterruptionFilter: " + "filter=" + interruptionFilter);
    }
    // Explicit intent to collectorClass. The action string and the "interruption_filter" extra key
    // must match what the collector service reads.
    context.startService(
        newCollectorIntent("com.google.android.clockwork.stream.action.REQUEST_INTERRUPTION_FILTER")
            .putExtra("interruption_filter", interruptionFilter));
  }

  /**
   * Disables effects specified by {@code effects} such as sound, vibration, etc.
   */
  public void disableEffects(int effects) {
    // The effects value is passed through unchanged in the "effects" extra.
    context.startService(
        newCollectorIntent("com.google.android.clockwork.stream.action.DISABLE_NOTIFICATION_EFFECTS")
            .putExtra("effects", effects));
  }

  private Intent newCollectorIntent(String action) {
    return new Intent(context, collectorClass).setAction(action);
  }

  private static final String TAG = "CollectorIntents";
}
