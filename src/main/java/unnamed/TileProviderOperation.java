package unnamed;

import android.os.RemoteException;

/**
 * Opcodes 0 and 2 act only when provider.a() is positive, and 1 targets a qr. Any other value,
 * including 3 from createFetchAction, reaches the default call.
 */
public final class TileProviderOperation
        implements ProviderAction {
    private final int opcode;
    public final int argument;


    @Override
    public final void applyTo(Object target) throws RemoteException {
        gjd provider;
        int tileId;
        // The opcode selects which provider call is made with the tile id.
        switch (opcode) {
            case 0: {
                tileId = argument;
                provider = (gjd) target;
                if (provider.a() <= 0) {
                    return;
                }

                provider.b(tileId);
                return;
            }
            case 1: {
                tileId = argument;
                ((qr) target).c(tileId);
                return;
            }
            case 2: {
                tileId = argument;
                provider = (gjd) target;
                if (provider.a() <= 0) {
                    return;
                }

                provider.e(tileId);
                return;
            }
        }

        // Reached for every opcode outside 0 to 2.
        tileId = argument;
        provider = (gjd) target;
        provider.c(tileId);
    }

    public TileProviderOperation(int tileId, int opcode) {
        this.opcode = opcode;
        argument = tileId;
    }
}
