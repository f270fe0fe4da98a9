/*
 * Base receiver that injects an OpenRemotePlayStoreReceiver's fields once, on its first broadcast,
 * through the Hilt component reached from the received Context. A subclass that overrides
 * onReceive must call inject itself before reading any injected field.
 */
package com.google.android.clockwork.wcs.remoteintent;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_OpenRemotePlayStoreReceiver extends WakefulBroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public Hilt_OpenRemotePlayStoreReceiver() {}

    protected final void inject(Context context) {
        // Double-checked locking: the volatile flag lets later broadcasts skip the lock, and the
        // recheck inside it stops two threads from both injecting.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((OpenRemotePlayStoreReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectOpenRemotePlayStoreReceiver((OpenRemotePlayStoreReceiver) this);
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
