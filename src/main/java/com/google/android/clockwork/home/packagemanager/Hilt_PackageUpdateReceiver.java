/*
 * Injects the receiver's dependencies through its generated injector on the first broadcast it
 * receives. Later broadcasts skip this, because a volatile flag is checked both outside and inside
 * a lock.
 */
package com.google.android.clockwork.home.packagemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_PackageUpdateReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    protected final void inject(Context context) {
        // The flag is set only after injection succeeds, so if injection throws, the next
        // broadcast tries again.
        if (!this.injected) {
            synchronized (this.injectedLock) {
                if (!this.injected) {
                    ((PackageUpdateReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPackageUpdateReceiver((PackageUpdateReceiver) this);
                    this.injected = true;
                }
            }
        }
    }

    public Hilt_PackageUpdateReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
        // This must run before any subclass handling that uses injected fields.
        inject(context);
    }
}
