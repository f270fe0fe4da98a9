package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.android.clockwork.home.application.BootCompletedReceiver;

/**
 * Base of the boot receiver: initialize injects its fields from the application component on the
 * first broadcast. This must be a BootCompletedReceiver, or the cast throws.
 */
public abstract class BaseReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object lock = new Object();

    /** Double-checked, so later broadcasts skip the lock and two first calls inject once. */
    public final void initialize(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((ReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectBootCompletedReceiver((BootCompletedReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
