package com.google.android.clockwork.home.complications;

import com.google.common.base.Preconditions;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.RemoteException;
import android.support.wearable.complications.IComplicationProvider;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.host.GKeys;

import java.util.concurrent.TimeUnit;

/** Wraps access to the complication provider service for a given provider. */
public final class ProviderConnectionManager$ServiceBinder {
    /** Guards all fields. */
    public final Object lock = new Object();

    public final Context context;
    public final ComponentName providerComponent;
    private final MinimalHandler timeoutHandler;
    public final FeatureFlags featureFlags;
    public final CwEventLogger cwEventLogger;

    /**
     * Latch to manage service binding state. This must not be set to null after successful
     * binding
     * else we will not be able to unbind from the service.
     */
    public ServiceConnection serviceConnection;
    /**
     * Non-null only while connected. isConnected and doProviderAction read it under lock.
     */
    public IComplicationProvider providerService;
    /** The timeout runnable for binding and awaiting a response from the provider. */
    private final Runnable connectionTimeoutRunnable;

    public ProviderConnectionManager$ServiceBinder(Context context, ComponentName providerComponent,
            MinimalHandler timeoutHandler, FeatureFlags featureFlags,
            CwEventLogger cwEventLogger) {
        this.context = (Context) Preconditions.checkNotNull(context);
        this.providerComponent = (ComponentName) Preconditions.checkNotNull(providerComponent);
        this.timeoutHandler = (MinimalHandler) Preconditions.checkNotNull(timeoutHandler);
        this.featureFlags = (FeatureFlags) Preconditions.checkNotNull(featureFlags);
        this.cwEventLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
        // Kept as a single instance so removeCallbacks cancels exactly the runnable that was
        // posted.
        connectionTimeoutRunnable = () -> {
            synchronized (lock) {
                // Acts only when still bound but never connected.
                if (serviceConnection != null && providerService == null) {
                    Log.w("ComplicationPSB", "Provider did not connect, unbinding: " + providerComponent);
                    this.cwEventLogger.incrementCounter(Counter.WEAR_HOME_COMPLICATION_CONNECTION_TIMEOUT);
                    unbind();
                }
            }
        };
    }

    final void startConnectionTimeout() {
        // The Gservices value is in seconds. Example: 10 becomes 10000 ms.
        timeoutHandler.postDelayed(connectionTimeoutRunnable, TimeUnit.SECONDS.toMillis(
                ((Integer) GKeys.COMPLICATIONS_CONNECTION_TIMEOUT_SECONDS
                        .retrieve())
                        .intValue()));
    }

    final void removeConnectionTimeout() {
        timeoutHandler.removeCallbacks(connectionTimeoutRunnable);
    }

    /** Safely unbinds from the connected service. */
    public final void unbind() {
        synchronized (lock) {
            if (serviceConnection != null) {
                // Both fields are cleared after unbinding, so isBound and isConnected report false
                // and a later enqueue starts a new bind. A second call does nothing.
                context.unbindService(serviceConnection);
                this.providerService = null;
                this.serviceConnection = null;

                if (featureFlags.isComplicationConnectionTimeoutEnabled()) {
                    removeConnectionTimeout();
                }
            }
        }
    }

    /** Returns whether or not the underlying service is bound. */
    public final boolean isBound() {
        synchronized (lock) {
            return serviceConnection != null;
        }
    }

    /** Returns whether or not the underlying service is connected. */
    public final boolean isConnected() {
        synchronized (lock) {
            return providerService != null;
        }
    }

    /** Runs the given {@code action} with the associated provider. */
    public final boolean doProviderAction(ProviderConnectionManager$ServiceBinder$ProviderAction action) {
        IComplicationProvider binder;
        synchronized (lock) {
            if (providerService == null) {
                return false;
            }
            // The remote call runs outside the lock using this copy, so the call does not hold the
            // lock. The copy may already be disconnected.
            binder = providerService;
        }

        try {
            action.doWithProvider(binder);
            return true;

        } catch (RemoteException e) {
            if (Log.isLoggable("ComplicationPSB", Log.DEBUG)) {
                Log.d("ComplicationPSB", "Remote exception performing action on provider", e);
            }
            // False covers both a missing connection and a failed remote call. Callers keep the
            // action queued in either case.
            return false;
        }
    }
}
