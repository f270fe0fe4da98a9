/*
 * Base receiver that injects its subclass once per instance through the generated injector taken
 * from the context's component.
 */
package com.google.android.clockwork.wcs.service.watchfacepicker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_DebugBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile lets the unlocked first check see a finished injection, and the second check under
     * injectedLock stops two threads from both injecting.
     */
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public Hilt_DebugBroadcastReceiver() {
    }

    protected final void inject(Context context) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ((DebugBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDebugBroadcastReceiver((DebugBroadcastReceiver) this);
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A subclass that overrides onReceive must call inject itself, as DebugBroadcastReceiver
        // does.
        inject(context);
    }
}
