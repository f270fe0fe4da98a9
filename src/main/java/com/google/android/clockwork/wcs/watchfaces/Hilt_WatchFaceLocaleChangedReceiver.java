/*
 * Hilt base for the locale-change receiver. It injects the subclass's dependencies on the first
 * onReceive, using a volatile flag checked before and after taking a lock, so concurrent first
 * deliveries inject only once.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_WatchFaceLocaleChangedReceiver extends BroadcastReceiver {
    private volatile boolean injected;
    private final Object injectedLock;

    public Hilt_WatchFaceLocaleChangedReceiver() {
        this.injected = false;
        this.injectedLock = new Object();
    }

    protected final void inject(Context context) {
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ((WatchFaceLocaleChangedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectWatchFaceLocaleChangedReceiver((WatchFaceLocaleChangedReceiver) this);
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
