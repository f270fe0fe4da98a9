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
		gjd tileProvider;

		// Opcode 0 calls d; every other value calls f. TileProviderConnection passes 0 for
		// callbacks and 1 for updates.
		switch (opcode) {
			case 0: {
				tileId = argument;
				hostBinder = binder;
				tileProvider = ((gjd) target);
				tileProvider.d(tileId, hostBinder);
				return;
			}
			default:
				tileId = argument;
				hostBinder = binder;
				tileProvider = ((gjd) target);
				tileProvider.f(tileId, hostBinder);
				return;
		}
	}

    public TileProviderBinderOperation(int tileId, IBinder binder, int opcode) {
        this.opcode = opcode;
        this.argument = tileId;
        this.binder = binder;
    }
}
