/*
 * Handles the system time zone broadcast by reading the new zone id from the intent. When that id
 * differs from the module's stored id, it updates the id and emits a change event.
 */
package com.google.android.clockwork.home.module.timezonestatus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.events.TimeZoneChangedEvent;

/** Watches for changes in timezone as reported by the system. */
final class TimeZoneChangeReceiver extends BroadcastReceiver {
  private final TimeZoneStatusModule module;

  TimeZoneChangeReceiver(TimeZoneStatusModule module) {
    this.module = module;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String timezone = intent.getStringExtra("time-zone");

    // Repeated broadcasts for the same zone emit nothing.
    if (!timezone.equals(module.currentTimeZoneId)) {
      module.currentTimeZoneId = timezone;
      module.moduleBus.emit(new TimeZoneChangedEvent(timezone));
    }
  }
}
