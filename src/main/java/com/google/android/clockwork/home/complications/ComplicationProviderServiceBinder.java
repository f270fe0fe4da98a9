/*
 * Supplies the complication-specific pieces that the base ServiceBinder needs. These are turning a
 * raw binder into an IComplicationProvider, the intent action used to find and bind the provider
 * service, and a connection timeout read from a Gservices key. It also names the logging counters
 * for connect, disconnect and timeout events.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.support.wearable.complications.IComplicationProvider;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.home.dataproviders.ServiceBinder;
import com.google.android.clockwork.host.GKeys;

import java.util.concurrent.TimeUnit;

public final class ComplicationProviderServiceBinder extends ServiceBinder {
    @Override
    public final Object getProviderFromBinder(IBinder providedBinder) {
        // A null binder gives a null provider rather than a proxy around nothing.
        IComplicationProvider provider = null;
        if (providedBinder != null) {
            // Standard AIDL lookup: a provider in the same process returns its own implementation,
            // and any other binder is wrapped in a Stub.Proxy that sends calls over IPC.
            IInterface localInterface =
                    providedBinder.queryLocalInterface(
                            "android.support.wearable.complications.IComplicationProvider");
            provider =
                    localInterface instanceof IComplicationProvider
                            ? (IComplicationProvider) localInterface
                            : new IComplicationProvider.Stub.Proxy(providedBinder);
        }
        return provider;
    }

    @Override
    public final String getBindIntentAction() {
        return "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST";
    }

    @Override
    public final long getConnectionTimeoutMs() {
        // The key is read on every call, so a changed value takes effect on the next connection;
        // it must hold an Integer or the cast throws.
        long timeout = ((Integer) GKeys.COMPLICATIONS_CONNECTION_TIMEOUT_SECONDS.retrieve()).intValue();
        // The key holds seconds; 5 becomes 5000 ms.
        return TimeUnit.SECONDS.toMillis(timeout);
    }

    @Override
    public final Counter getConnectCounter() {
        return Counter.WEAR_HOME_COMPLICATION_PROVIDER_CONNECT;
    }

    @Override
    public final Counter getDisconnectCounter() {
        return Counter.WEAR_HOME_COMPLICATION_PROVIDER_DISCONNECT;
    }

    @Override
    public final Counter getConnectionTimeoutCounter() {
        return Counter.WEAR_HOME_COMPLICATION_CONNECTION_TIMEOUT;
    }

    public ComplicationProviderServiceBinder(Context context, ComponentName componentName, MinimalHandler providerHandler,
            CwEventLogger cwEventLogger) {
        super(context, componentName, providerHandler, cwEventLogger);
    }

}
