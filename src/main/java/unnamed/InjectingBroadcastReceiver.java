/*
 * Injects a PhoneAccountStateReceiver through the broadcast receiver component the first time
 * onReceive runs. A subclass has to call super.onReceive before using its injected fields.
 */
package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.companion.PhoneAccountStateReceiver;

public class InjectingBroadcastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object lock = new Object();

  public final void inject(Context context) {
    // The volatile flag is checked without the lock and then rechecked under it. It is set only
    // after injection returns, so if injection throws, it is retried on the next broadcast.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          PhoneAccountInjector injector = (PhoneAccountInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          injector.injectReceiver((PhoneAccountStateReceiver) this);
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
