/*
 * Base broadcast receiver that fills its BatterySaverToggleReceiver dependencies from the
 * Hilt-generated component the first time it receives a broadcast.
 */
package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.sysui.mainui.module.batterysaver.BatterySaverToggleReceiver;

public class InjectingBatterySaverToggleReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object lock = new Object();

    /** Injects the receiver's dependencies once, on first use. */
    public final void inject(Context context) {
        // The volatile flag gives a lock-free fast path once injection is done.
        if (!this.injected) {
            synchronized (this.lock) {
                // Checked again under the lock so two concurrent first calls inject only once.
                if (!this.injected) {
                    ((BatterySaverToggleReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((BatterySaverToggleReceiver) this);
                    // Set only after inject returns, so if injection throws the next call tries
                    // again.
                    this.injected = true;
                }
            }
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
