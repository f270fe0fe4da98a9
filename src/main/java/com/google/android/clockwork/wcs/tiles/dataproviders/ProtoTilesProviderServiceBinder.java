/*
 * Binder for tile providers built on the androidx tiles library. ProviderServiceBinder does the
 * binding and calls these hooks for the bind action, the counters and the timeout.
 * getProviderFromBinder turns the connected IBinder into a TileProvider proxy. The counters and
 * the 60-second timeout match the ones TilesProviderServiceBinder reports.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import androidx.wear.tiles.TileProvider$Stub$Proxy;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.wcs.dataproviders.ProviderServiceBinder;

public final class ProtoTilesProviderServiceBinder extends ProviderServiceBinder {
    @Override
    protected final Object getProviderFromBinder(IBinder binder) {
        // Stays null when the service gives no binder, so the base class receives null.
        TileProvider$Stub$Proxy tileProvider = null;
        if (binder != null) {
            IInterface iInterface = binder.queryLocalInterface("androidx.wear.tiles.TileProvider");
            // A local interface is reused only when it is already a TileProvider$Stub$Proxy. Any
            // other result, including null for a binder in another process, is wrapped in a new
            // proxy.
            if (iInterface instanceof TileProvider$Stub$Proxy) {
                tileProvider = (TileProvider$Stub$Proxy) iInterface;
            } else {
                tileProvider = new TileProvider$Stub$Proxy(binder);
            }
        }
        return tileProvider;
    }

    public ProtoTilesProviderServiceBinder(Context context, ComponentName componentName, DefaultMinimalHandler handler, CwEventLogger cwEventLogger) {
        super(context, componentName, handler, cwEventLogger);
    }

    @Override
    protected final String getBindIntentAction() {
        return "androidx.wear.tiles.action.BIND_TILE_PROVIDER";
    }

    @Override
    protected final Counter getConnectCounter() {
        return Counter.WEAR_HOME_TILE_PROVIDER_CONNECT;
    }

    @Override
    protected final Counter getConnectionTimeoutCounter() {
        return Counter.WEAR_HOME_TILE_CONNECTION_TIMEOUT;
    }

    @Override
    protected final long getConnectionTimeoutMs() {
        // 60000 ms, which is 60 seconds.
        return 60000L;
    }

    @Override
    protected final Counter getDisconnectCounter() {
        return Counter.WEAR_HOME_TILE_PROVIDER_DISCONNECT;
    }
}
