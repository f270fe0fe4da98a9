/*
 * Turns GPS activity broadcasts into bus events. attachModeController stores the host and then
 * registers GpsActivityReceiver, which posts the events. onRelease unregisters it, so onRelease
 * needs attachModeController to have run first.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class GpsModule implements ModeChangeListener {

  public UiModeController host;

  private final Context context;
  private final BroadcastReceiver receiver;

  public GpsModule(Activity context) {
    this.receiver = new GpsActivityReceiver(this);
    this.context = context;
  }

  @Override
  public void attachModeController(UiModeController host) {
    TraceSection section = Trace2.beginSection("GpsModule.initialize");
    try {
      // Assigned before registration so the receiver never sees a null host.
      this.host = host;

      // Only senders holding NOTIFY_GPS_ACTIVITY are delivered; a null handler means onReceive
      // runs on the main thread.
      context.registerReceiver(
          receiver,
          new IntentFilter("com.google.android.clockwork.settings.action.GPS_ACTIVITY"),
              "com.google.android.permission.NOTIFY_GPS_ACTIVITY",
          null);
    } finally {
      Trace2.endSection(section);
    }
  }

  @Override
  public void onBusReady() {
    // Do nothing.
  }

  @Override
  public void onRelease() {
    context.unregisterReceiver(receiver);
  }

  @Override
  public void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
  }


}
