/*
 * Maps each connection-manager hook to a queued provider operation. Bind uses
 * TileProviderOperation opcode 0, which hides the tile only when the provider reports a positive
 * tile count. Fetch uses 3, which reaches showTile, and remove uses 2, which removes the tile
 * under the same count check. Callback and update attach or bind the host binder.
 */
package unnamed;

import android.os.IBinder;

import java.util.concurrent.Executor;

public final class TileProviderConnection
		extends ProviderConnectionManager {

	@Override
	protected final ProviderAction createBindAction(int tileId, int version, IBinder binder) {
		// Bind ignores its version and binder arguments.
		return new TileProviderOperation(tileId, 0);
	}

	@Override
	protected final ProviderAction createFetchAction(int tileId) {
		return new TileProviderOperation(tileId, 3);
	}

	@Override
	protected final ProviderAction createRemoveAction(int tileId) {
		return new TileProviderOperation(tileId, 2);
	}

	@Override
	protected final ProviderAction createCallbackAction(int tileId, IBinder binder) {
		return new TileProviderBinderOperation(tileId, binder, 0);
	}

	@Override
	protected final ProviderAction createUpdateAction(int tileId, int version, IBinder binder) {
		return new TileProviderBinderOperation(tileId, binder, 1);
	}

	public TileProviderConnection(ProviderConnection connection, Shim shim, Executor executor, UpdateInterval updateInterval) {
		super(connection, shim, executor, updateInterval);
	}
}
