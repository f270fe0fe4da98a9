/*
 * Client side of that binder interface: onValue writes the interface token and the int into a
 * parcel and sends it as transaction code 1. The stub's dispatchTransaction decodes it in the same
 * order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.aidl.BaseProxy;

public final class CompanionRelayCallbackProxy extends BaseProxy implements CompanionRelayCallback {
    public CompanionRelayCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.clockwork.companionrelay.ICompanionRelayCallback");
    }

    @Override
    public final void onValue(int value) throws RemoteException {
        Parcel parcel = this.obtainAndWriteInterfaceToken();
        parcel.writeInt(value);
        this.transactAndReadExceptionReturnVoid(1, parcel);
    }
}
