/*
 * Base receiver that injects dependencies into PhoneAccountStateReceiver the first time a
 * broadcast arrives, using the component obtained from the receiving Context.
 */
package com.google.android.clockwork.home.companion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

class Hilt_PhoneAccountStateReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();

    public Hilt_PhoneAccountStateReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }

    /**
     * The cast to PhoneAccountStateReceiver means only that subclass can be injected here; an
     * instance of any other type would throw ClassCastException.
     */
    protected final void inject(Context context) {
        if (!injected) {
            synchronized (injectedLock) {
                // Double-checked locking: the volatile flag lets later broadcasts skip the lock,
                // and this second check under the lock stops two concurrent first broadcasts from
                // injecting twice.
                if (!injected) {
                    ((PhoneAccountStateReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPhoneAccountStateReceiver((PhoneAccountStateReceiver) this);
                    injected = true;
                }
            }
        }
    }
}
