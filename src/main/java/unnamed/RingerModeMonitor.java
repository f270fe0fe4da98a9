/*
 * Tracks the ringer mode through a receiver that is registered in initialize and unregistered in
 * onDestroy. onDestroy must follow initialize, because unregistering a receiver that was never
 * registered throws IllegalArgumentException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Monitoring for the audible mode of the device. */
public final class RingerModeMonitor extends ButtonToggleListenerBase {
  private final Context context;

  private final BroadcastReceiver receiver = new RingerModeReceiver(this);

  /**
   * Holds Integer.MAX_VALUE until something assigns it; the receiver is given this monitor.
   */
  public int ringerMode = Integer.MAX_VALUE;

  public RingerModeMonitor(Context context) {
    this.context = context;
  }

  @Override
  public void initialize() {
    context.registerReceiver(receiver, new IntentFilter("android.media.INTERNAL_RINGER_MODE_CHANGED_ACTION"));
  }

  @Override
  public void onDestroy() {
    context.unregisterReceiver(receiver);
  }
}
