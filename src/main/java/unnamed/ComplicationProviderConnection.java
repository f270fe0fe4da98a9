/*
 * Binds to a complication provider service through the ACTION_COMPLICATION_UPDATE_REQUEST action
 * and turns its binder into an IComplicationProvider. It gives the base binder three event codes
 * to log and a timeout read through an UpdateInterval for the provider's package.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.time.Duration;

public final class ComplicationProviderConnection extends ProviderServiceBinder {
    /**
     * 60 seconds, passed to UpdateInterval as 60000 milliseconds.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(60);
    private final UpdateInterval updateInterval;

    public ComplicationProviderConnection(Context context, ComponentName componentName, Shim providerInfo, SyncManager logger) {
        super(context, componentName, providerInfo, logger);
        this.updateInterval = new UpdateInterval(context.getContentResolver(), componentName.getPackageName(), TIMEOUT.toMillis());
    }

    @Override
    protected final Object asInterface(IBinder iBinder) {
        IInterface queryLocalInterface;
        // A null binder gives a null interface.
        if (iBinder == null) {
            queryLocalInterface = null;
        } else {
            // An IComplicationProvider from the local interface is used directly. Otherwise calls
            // go through a ComplicationProviderProxy that wraps the binder.
            queryLocalInterface = iBinder.queryLocalInterface("android.support.wearable.complications.IComplicationProvider");
            // A local interface of any other type is also wrapped in a proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IComplicationProvider)) {
                queryLocalInterface = new ComplicationProviderProxy(iBinder);
            } else {
                queryLocalInterface = (IComplicationProvider) queryLocalInterface;
            }
        }
        return queryLocalInterface;
    }

    @Override
    protected final long getTimeoutMillis() {
        // Delegates to the UpdateInterval built in the constructor for this provider's package.
        return this.updateInterval.getUpdateInterval();
    }

    @Override
    protected final WearEventCode createBindTask() {
        // Gives the connect code. createUnbindTask below gives the timeout code, and
        // createActionTask gives the disconnect code.
        return WearEventCode.WEAR_HOME_COMPLICATION_PROVIDER_CONNECT;
    }

    @Override
    protected final WearEventCode createUnbindTask() {
        return WearEventCode.WEAR_HOME_COMPLICATION_CONNECTION_TIMEOUT;
    }

    @Override
    protected final WearEventCode createActionTask() {
        return WearEventCode.WEAR_HOME_COMPLICATION_PROVIDER_DISCONNECT;
    }

    @Override
    protected final String getServiceAction() {
        return "android.support.wearable.complications.ACTION_COMPLICATION_UPDATE_REQUEST";
    }
}
