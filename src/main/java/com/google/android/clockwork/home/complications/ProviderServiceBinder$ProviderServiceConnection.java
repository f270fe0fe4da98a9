/*
 * Receives the system's callbacks for a provider service binding. On connect it turns the raw
 * IBinder into an IComplicationProvider, stores it on the owning binder under that binder's lock,
 * and then runs the connect callback. On disconnect it clears the stored provider under the same
 * lock, so both callbacks change shared state only while holding it.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.support.wearable.complications.IComplicationProvider;

final class ProviderServiceBinder$ProviderServiceConnection implements ServiceConnection {
    public final ProviderConnectionManager$ServiceBinder$OnConnectedCallback mCallback;
    public final ProviderConnectionManager$ServiceBinder serviceBinder;

    ProviderServiceBinder$ProviderServiceConnection(ProviderConnectionManager$ServiceBinder providerServiceBinder, ProviderConnectionManager$ServiceBinder$OnConnectedCallback onConnectedCallback) {
        this.serviceBinder = providerServiceBinder;
        this.mCallback = onConnectedCallback;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.serviceBinder.lock) {
            ProviderConnectionManager$ServiceBinder providerServiceBinder = this.serviceBinder;
            IComplicationProvider iComplicationProvider = null;
            // A null binder leaves the stored provider null.
            if (iBinder != null) {
                IInterface queryLocalInterface = iBinder.queryLocalInterface("android.support.wearable.complications.IComplicationProvider");
                // queryLocalInterface returns the service object itself only when it lives in this
                // process. Otherwise a Proxy wraps the binder so calls go across processes.
                if (queryLocalInterface == null || !(queryLocalInterface instanceof IComplicationProvider)) {
                    iComplicationProvider = new IComplicationProvider.Stub.Proxy(iBinder);
                } else {
                    iComplicationProvider = (IComplicationProvider) queryLocalInterface;
                }
            }
            providerServiceBinder.providerService = iComplicationProvider;
            // The callback runs only after providerService is assigned, so anything it triggers
            // sees the new provider. It runs with the lock still held.
            this.mCallback.this$0.doActionsInBackground();
            // The pending connection timeout is removed only when the feature flag enables
            // connection timeouts.
            if (providerServiceBinder.featureFlags.isComplicationConnectionTimeoutEnabled()) {
                providerServiceBinder.removeConnectionTimeout();
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.serviceBinder.lock) {
            // Only the provider reference is cleared. The binding is not released, so the system
            // may connect again and call onServiceConnected later.
            this.serviceBinder.providerService = null;
        }
    }
}
