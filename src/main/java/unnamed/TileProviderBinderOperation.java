/*
 * Deferred provider call that carries a tile id and a host binder; applyTo casts the target to
 * TileProvider2 and passes both to attachHost or bindHost, chosen by opcode.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class TileProviderBinderOperation
        implements ProviderAction {
    private final int opcode;
    public final int argument;
    public final IBinder binder;

	@Override
	public final void applyTo(Object target) throws RemoteException {
		int tileId;
		IBinder hostBinder;
		TileProvider2 tileProvider;

		// Opcode 0 calls attachHost; every other value calls bindHost. TileProviderConnection passes 0 for
		// callbacks and 1 for updates.
		switch (opcode) {
			case 0: {
				tileId = argument;
				hostBinder = binder;
				tileProvider = ((TileProvider2) target);
				tileProvider.attachHost(tileId, hostBinder);
				return;
			}
			default:
				tileId = argument;
				hostBinder = binder;
				tileProvider = ((TileProvider2) target);
				tileProvider.bindHost(tileId, hostBinder);
				return;
		}
	}

    /**
     * Parameters arrive as tile id, binder, opcode; the tile id is kept in argument.
     */
    public TileProviderBinderOperation(int tileId, IBinder binder, int opcode) {
        this.opcode = opcode;
        this.argument = tileId;
        this.binder = binder;
    }
}
