/*
 * Watches the system's once-a-minute ACTION_TIME_TICK broadcast. Construction registers a
 * TimeTickReceiver through the background broadcast registrar straight away. The receiver then
 * reads enabled, listener and executor from this object, so those public fields are the state the
 * two classes share.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import com.google.android.clockwork.common.concurrent.BackgroundBroadcastRegistrar;
import com.google.common.util.concurrent.ListeningExecutorService;

/** Monitors time ticks. */
public final class TimeTickMonitor {

  public final BackgroundBroadcastRegistrar broadcastManager;
  public final TimeTickReceiver receiver;

  public final ListeningExecutorService executor;
  private final IntentFilter timeTickFilter =
      new IntentFilter(Intent.ACTION_TIME_TICK);
  public boolean registered = false;
  public TickCallback listener = null;
  public boolean enabled = true;

  public TimeTickMonitor(Context context) {
    this.receiver = new TimeTickReceiver(/*monitor=*/ this);
    broadcastManager = (BackgroundBroadcastRegistrar) BackgroundBroadcastRegistrar.INSTANCE.get(context);
    // Work for each tick runs on the UI executor taken from the executor provider.
    executor =
        ((ExecutorProvider) ExecutorManager.flags.get(context)).getUiExecutor();
    if (registered) {
      return;
    }
    broadcastManager.registerReceiver(receiver, timeTickFilter, null);
    registered = true;
  }
}
