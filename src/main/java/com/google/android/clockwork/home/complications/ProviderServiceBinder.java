/*
 * Manages one binding to a complication provider service named by a component. bind starts an
 * asynchronous bindService and keeps the ServiceConnection only when binding succeeds.
 * doProviderAction runs work against the provider interface while one is held. Every method reads
 * and writes the shared fields under mLock, which keeps "bound" (a connection is registered)
 * separate from "connected" (a provider interface is available). unbind clears both.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.support.wearable.complications.IComplicationProvider;
import android.util.Log;

public final class ProviderServiceBinder implements ProviderConnectionManager$ServiceBinder {
    public final Context mContext;
    /**
     * Guards mServiceConnection and mProviderService. Every method here holds it while touching
     * either field.
     */
    public final Object mLock = new Object();
    public final ComponentName mProviderComponent;
    /**
     * While this is null, doProviderAction does nothing and returns false.
     */
    public IComplicationProvider mProviderService;
    /**
     * Set only after bindService succeeds and cleared by unbind. isBound reports it, and unbind
     * passes it back to the system.
     */
    public ServiceConnection mServiceConnection;

    public ProviderServiceBinder(Context context, ComponentName componentName) {
        this.mContext = context;
        this.mProviderComponent = componentName;
    }

    @Override // com.google.android.clockwork.home.complications.ProviderConnectionManager$ServiceBinder
    public final void bind(ProviderConnectionManager$ServiceBinder$OnConnectedCallback onConnectedCallback) {
        synchronized (this.mLock) {
            // A bind call while already bound does nothing, and its callback is dropped, so the
            // first callback stays in effect.
            if (this.mServiceConnection == null) {
                ProviderServiceBinder$ProviderServiceConnection providerServiceConnection = new ProviderServiceBinder$ProviderServiceConnection(this, onConnectedCallback);
                Intent intent = new Intent("android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST");
                intent.setComponent(this.mProviderComponent);
                try {
                    // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not
                    // running. The connection is kept only when bindService returns true. On false
                    // or a SecurityException the field stays null, so a later bind call tries
                    // again.
                    if (this.mContext.bindService(intent, providerServiceConnection, 1)) {
                        this.mServiceConnection = providerServiceConnection;
                    } else {
                        ComponentName componentName = this.mProviderComponent;
                        StringBuilder sb = new StringBuilder(34);
                        sb.append("Could not bind to provider ");
                        sb.append(componentName.flattenToShortString());
                        Log.w("ComplicationPSB", sb.toString());
                    }
                } catch (SecurityException e) {
                    ComponentName componentName2 = this.mProviderComponent;
                    String valueOf = String.valueOf(componentName2.flattenToShortString());
                    Log.w("ComplicationPSB", valueOf.length() != 0 ? "Security exception binding to provider ".concat(valueOf) : new String("Security exception binding to provider "), e);
                }
            }
        }
    }

    @Override // com.google.android.clockwork.home.complications.ProviderConnectionManager$ServiceBinder
    public final void unbind() {
        synchronized (this.mLock) {
            if (this.mServiceConnection != null) {
                // Unbinding and clearing both fields in one locked step stops isBound and
                // isConnected from seeing a half-cleared state.
                this.mContext.unbindService(this.mServiceConnection);
                this.mProviderService = null;
                this.mServiceConnection = null;
            }
        }
    }

    @Override // com.google.android.clockwork.home.complications.ProviderConnectionManager$ServiceBinder
    public final boolean isBound() {
        boolean z;
        synchronized (this.mLock) {
            z = this.mServiceConnection != null;
        }
        return z;
    }

    @Override // com.google.android.clockwork.home.complications.ProviderConnectionManager$ServiceBinder
    public final boolean isConnected() {
        boolean z;
        synchronized (this.mLock) {
            z = this.mProviderService != null;
        }
        return z;
    }

    @Override // com.google.android.clockwork.home.complications.ProviderConnectionManager$ServiceBinder
    public final boolean doProviderAction(ProviderConnectionManager$ServiceBinder$ProviderAction providerAction) {
        IComplicationProvider iComplicationProvider;
        synchronized (this.mLock) {
            // The provider is copied out under the lock and the action runs outside it. A slow
            // remote call therefore does not block bind, unbind or the status checks. An unbind
            // during the call does not stop an action that already holds the reference.
            if (this.mProviderService == null) {
                return false;
            }
            iComplicationProvider = this.mProviderService;
        }
        try {
            providerAction.doWithProvider(iComplicationProvider);
            return true;
        } catch (RemoteException e) {
            if (Log.isLoggable("ComplicationPSB", 3)) {
                Log.d("ComplicationPSB", "Remote exception performing action on provider", e);
            }
            return false;
        }
    }
}
