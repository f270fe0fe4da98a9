/*
 * Injects this receiver's dependencies through the Hilt-generated component when the first
 * broadcast arrives, and skips injection on later broadcasts. The check uses double-checked
 * locking. The volatile flag is read without the lock, then read again under the lock so that only
 * one thread injects.
 */
package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.mainui.module.watchface.TapLoggerBroadcastReceiver;

public class TapLoggerInjectingReceiver extends BroadcastReceiver {
    private final Object lock = new Object();
    private volatile boolean registered = false;

    public final void injectOnce(Context context) {
        if (!this.registered) {
            synchronized (this.lock) {
                // The cast needs the runtime object to be a TapLoggerBroadcastReceiver, or it
                // throws ClassCastException.
                if (!this.registered) {
                    ((TapLoggerListener) BroadcastReceiverComponentManager.generatedComponent(context)).inject((TapLoggerBroadcastReceiver) this);
                    // The flag is set only after inject returns. If inject throws, the next
                    // broadcast tries again.
                    this.registered = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        injectOnce(context);
    }
}
