/*
 * Same connection shape as TileUpdateProviderConnection, but for androidx tile providers: it binds
 * with the BIND_TILE_PROVIDER action and returns a TileProvider$Stub$Proxy. The timeout and event
 * codes are derived the same way, using a one-minute UpdateInterval value per provider package.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import androidx.wear.tiles.TileProvider$Stub$Proxy;

import java.util.concurrent.TimeUnit;

public final class WearHomeTileProviderConnection
		extends ProviderServiceBinder {
	private static final long RECONNECT_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(1L);
	private final UpdateInterval updateTracker;

	@Override
	protected final Object asInterface(IBinder binder) {
		IInterface iface;

		// A null binder returns null rather than a proxy.
		if ((binder == null)) {
			return null;
		}
		// An in-process binder returns its local proxy directly; otherwise the remote binder is
		// wrapped in a new one.
		iface = binder.queryLocalInterface("androidx.wear.tiles.TileProvider");
		if ((iface instanceof TileProvider$Stub$Proxy)) {
			return ((TileProvider$Stub$Proxy) iface);
		}
		return (new TileProvider$Stub$Proxy(binder));
	}


	/**
	 * The timeout follows the UpdateInterval for the provider's package, which is given a
	 * one-minute value here.
	 */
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
		return "androidx.wear.tiles.action.BIND_TILE_PROVIDER";
	}

	public WearHomeTileProviderConnection(Context context, ComponentName providerComponent, Shim shim, SyncManager syncManager) {
		super(context, providerComponent, shim, syncManager);
		updateTracker = new UpdateInterval(context.getContentResolver(), providerComponent.getPackageName(), RECONNECT_INTERVAL_MILLIS);
	}
}
