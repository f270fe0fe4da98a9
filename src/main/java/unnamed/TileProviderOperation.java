package unnamed;

import android.os.RemoteException;

/**
 * Opcodes 0 and 2 act only when provider.getTileCount() is positive, and 1 deactivates the
 * complication on an IComplicationProvider. Any other value, including 3 from createFetchAction,
 * reaches the default call.
 */
public final class TileProviderOperation
        implements ProviderAction {
    private final int opcode;
    public final int argument;


    @Override
    public final void applyTo(Object target) throws RemoteException {
        TileProvider2 provider;
        int tileId;
        // The opcode selects which provider call is made with the tile id.
        switch (opcode) {
            case 0: {
                tileId = argument;
                provider = (TileProvider2) target;
                if (provider.getTileCount() <= 0) {
                    return;
                }

                provider.hideTile(tileId);
                return;
            }
            case 1: {
                tileId = argument;
                ((IComplicationProvider) target).onComplicationDeactivated(tileId);
                return;
            }
            case 2: {
                tileId = argument;
                provider = (TileProvider2) target;
                if (provider.getTileCount() <= 0) {
                    return;
                }

                provider.removeTile(tileId);
                return;
            }
        }

        // Reached for every opcode outside 0 to 2.
        tileId = argument;
        provider = (TileProvider2) target;
        provider.showTile(tileId);
    }

    public TileProviderOperation(int tileId, int opcode) {
        this.opcode = opcode;
        argument = tileId;
    }
}
