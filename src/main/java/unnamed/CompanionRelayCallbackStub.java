/*
 * Server side of the binder interface: subclasses implement onValue, and dispatchTransaction
 * decodes code 1 into that call and answers false to any other code.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.aidl.BaseStub;

public abstract class CompanionRelayCallbackStub extends BaseStub implements CompanionRelayCallback {
    public CompanionRelayCallbackStub() {
        super("com.google.android.clockwork.companionrelay.ICompanionRelayCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (transactionCode == 1) {
            int value = data.readInt();
            // Throws if the parcel holds anything after the int.
            data.enforceNoDataAvail();
            onValue(value);
            reply.writeNoException();
        } else {
            return false;
        }
        return true;
    }
}
