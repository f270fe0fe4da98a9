/*
 * Receiver base that performs Hilt field injection for GservicesChangedReceiver once, on its first
 * broadcast.
 */
package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.updates.GservicesChangedReceiver;

public class InjectingGservicesReceiver extends BroadcastReceiver {
    private volatile boolean receiverRegistered = false;
    private final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        injectOnce(context);
    }

    /**
     * receiverRegistered only records that injection has run. Its volatile read avoids locking
     * once it is set, and the inner check prevents injecting twice; the cast requires this to be a
     * GservicesChangedReceiver.
     */
    public final void injectOnce(Context context) {
        if (!receiverRegistered) {
            synchronized (lock) {
                if (!receiverRegistered) {
                    ((GservicesReceiverInjector)BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectGservicesChangedReceiver((GservicesChangedReceiver) this);
                    receiverRegistered = true;
                }
            }
        }
    }
}
