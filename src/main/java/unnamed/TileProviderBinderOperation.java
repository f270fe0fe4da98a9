package unnamed;

import android.os.IBinder;

public final class TileProviderBinderOperation
        implements ProviderAction {
    private final int opcode;
    public final int argument;
    public final IBinder binder;

	@Override
	public final void applyTo(Object target) {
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

    public TileProviderBinderOperation(int tileId, IBinder binder, int opcode) {
        this.opcode = opcode;
        this.argument = tileId;
        this.binder = binder;
    }
}
