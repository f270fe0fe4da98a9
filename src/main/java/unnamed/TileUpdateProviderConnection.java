/*
 * Binds a tile provider through the ACTION_TILE_UPDATE_REQUEST service action and turns its binder
 * into a TileProvider2. The connection timeout comes from an UpdateInterval built from the
 * provider's package and a one-minute value. The three event-code hooks report connect, connection
 * timeout and disconnect for the bind, unbind and action tasks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.TimeUnit;

public final class TileUpdateProviderConnection
        extends ProviderServiceBinder {
    /**
     * One minute in milliseconds (60,000), the value given to the UpdateInterval.
     */
    private static final long RECONNECT_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    private final UpdateInterval updateTracker;


    @Override
    protected final Object asInterface(IBinder binder) {
        TileProvider2 provider;

        provider = null;
        // A null binder yields a null provider instead of a proxy.
        if (binder == null) {
            return provider;
        }
        // The descriptor must equal the one the provider registers; otherwise an in-process binder
        // still gets wrapped in a TileProviderProxy proxy.
        IInterface localInterface = binder.queryLocalInterface(
            "com.google.android.clockwork.tiles.ITileProvider");
        // queryLocalInterface returns an object only for a binder in this process, so a remote
        // binder always gets a new TileProviderProxy.
        provider = ((localInterface instanceof TileProvider2)) ?
            ((TileProvider2) localInterface)
                : new TileProviderProxy(binder);
        return provider;
    }

    @Override
    protected final long getTimeoutMillis() {
        return updateTracker.getUpdateInterval();
    }

    @Override
    protected final WearEventCode createBindTask() {
        return WearEventCode.WEAR_HOME_TILE_PROVIDER_CONNECT;
    }

    @Override
    protected final WearEventCode createUnbindTask() {
        return WearEventCode.WEAR_HOME_TILE_CONNECTION_TIMEOUT;
    }

    @Override
    protected final WearEventCode createActionTask() {
        return WearEventCode.WEAR_HOME_TILE_PROVIDER_DISCONNECT;
    }

    @Override
    protected final String getServiceAction() {
        return "com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST";
    }

    public TileUpdateProviderConnection(Context schedulerContext, ComponentName component, Shim shim, SyncManager syncManager) {
        super(schedulerContext, component, shim, syncManager);
        updateTracker = new UpdateInterval(schedulerContext.getContentResolver(),
                component.getPackageName(), RECONNECT_INTERVAL_MILLIS);

    }
}
