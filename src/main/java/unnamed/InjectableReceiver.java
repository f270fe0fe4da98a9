/*
 * A broadcast receiver base that runs Hilt field injection once, on the first onReceive. It uses
 * double-checked locking on a volatile flag. Because of the cast, the instance must be a
 * LauncherLoggingReceiver.
 */
package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;

public class InjectableReceiver extends BroadcastReceiver {
    /**
     * Volatile so that the unlocked first check sees a true written under the lock by another
     * thread.
     */
    private volatile boolean injected = false;
    private final Object injectLock = new Object();

    public final void inject(Context context) {
        if (injected) {
            return;
        }
        synchronized (injectLock) {
            if (injected) {
                return;
            }
            ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                    .injectReceiver((LauncherLoggingReceiver) this);
            // Set only after injectReceiver returns, so if injection throws, the next broadcast
            // tries again.
            injected = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only makes sure injection has happened; the intent itself is not handled here.
        inject(context);
    }
}
