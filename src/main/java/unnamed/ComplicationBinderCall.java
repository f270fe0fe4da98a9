/*
 * Packages one binder call to a complication provider so it can be run later. applyTo casts its
 * target to IComplicationProvider and passes the stored slot id, type and binder to one of two
 * provider calls, chosen by kind.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ComplicationBinderCall implements ProviderAction {
    public final int slotId;
    public final int type;
    public final IBinder binder;
    private final int kind;

    public ComplicationBinderCall(int i, int complicationType, IBinder iBinder, int kind) {
        this.kind = kind;
        this.slotId = i;
        this.type = complicationType;
        this.binder = iBinder;
    }

    @Override
    public final void applyTo(Object obj) throws RemoteException {
        // Kind 0 reports the slot as activated. Every other kind, including the 1 used for
        // updates, falls through to requestComplicationUpdate.
        switch (this.kind) {
            case 0:
                ((IComplicationProvider) obj).onComplicationActivated(this.slotId, this.type, this.binder);
                return;
            default:
                ((IComplicationProvider) obj).requestComplicationUpdate(this.slotId, this.type, this.binder);
                return;
        }
    }
}
