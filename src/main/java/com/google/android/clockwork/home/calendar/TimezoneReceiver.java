package com.google.android.clockwork.home.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.TimeZone;

/* The receiver for timezone change intent. */
final class TimezoneReceiver extends BroadcastReceiver {

  /**
   * Held strongly, but only for as long as the activity keeps this receiver registered.
   */
  private final EventListActivity activity;

  TimezoneReceiver(EventListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The "time-zone" extra will always be present in the intent, as this receiver will only
    // be triggered when the system sends a broadcast with ACTION_TIMEZONE_CHANGED.
    TimeZone newTimezone = TimeZone.getTimeZone(intent.getStringExtra("time-zone"));
    if (Log.isLoggable("CwCal", Log.DEBUG)) {
      String valueOf = String.valueOf(newTimezone);
      // 20 is the length of "Setting timezone to ".
      Log.d("CwCal", new StringBuilder(20 + String.valueOf(valueOf).length()).append(
          "Setting timezone to ").append(valueOf).toString());
    }

    // The formatter is updated before the refresh so the redrawn times use the new zone.
    activity.eventTimeFormatter.setTimeZone(newTimezone);
    AgendaController controller = activity.controller;
    // ui is null once the activity is destroyed.
    if (controller.ui != null) {
      controller.refreshUi();
    }
  }
}
