/*
 * Handles each time-tick broadcast for its TimeTickMonitor by posting a DeferredRunnable, tagged
 * with the listener's tag, onto the monitor's executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Send time tick signal to listener. */
public final class TimeTickReceiver extends BroadcastReceiver {

  final TimeTickMonitor monitor;

  public TimeTickReceiver(TimeTickMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A disabled monitor drops the tick without logging; with no listener, only the two log lines
    // run.
    if (!monitor.enabled) {
      return;
    }

    LogUtil.debug("TickMonitor", "Received time tick");
    TickCallback listener = monitor.listener;
    if (listener != null) {
      monitor.executor.execute(new DeferredRunnable(monitor, listener.getTag()));
    }

    LogUtil.debug("TickMonitor", "handleTimeTick() finished");
  }
}
