/*
 * Forwards GPS activity broadcasts to the owning GpsModule's host as a GpsActivityEvent; a missing
 * "active" extra counts as false.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.events.GpsActivityEvent;

/** Handles GPS activity state. */
final class GpsActivityReceiver extends BroadcastReceiver {
  final GpsModule module;

  GpsActivityReceiver(GpsModule module) {
    this.module = module;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    boolean active = intent.getBooleanExtra("active", false);
    LogUtil.debugLoggableFormat("GpsModule", "Local gpsActivityReceiver onReceive %s with %b", intent, active);

    // host is assigned before the receiver is registered, so it is non-null here.
    this.module.host.postEvent(new GpsActivityEvent(active));
  }
}
