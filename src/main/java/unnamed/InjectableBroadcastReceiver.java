/*
 * Receiver base that injects its fields from the Hilt broadcast-receiver component on the first
 * onReceive and skips injection on later broadcasts.
 */
package unnamed;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class InjectableBroadcastReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object lock = new Object();

    public InjectableBroadcastReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        ensureInjected(context);
    }

    /**
     * Casts this to LocaleChangedReceiver, so only that subclass can use it. Subclasses call this
     * first in onReceive, before they read any injected field.
     */
    protected final void ensureInjected(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((LocaleReceiverInjector)BroadcastReceiverComponentManager.generatedComponent(context)).injectLocaleReceiver((LocaleChangedReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
