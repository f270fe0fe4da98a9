package unnamed;

import android.os.Parcel;

public abstract class CompanionRelayCallbackStub extends BinderStub implements CompanionRelayCallback {
    public CompanionRelayCallbackStub() {
        super("com.google.android.clockwork.companionrelay.ICompanionRelayCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int transactionCode, Parcel data, Parcel reply, int flags) {
        // Code 1 reads one int, checks the parcel with enforceNoDataAvail, then calls onValue.
        // Other codes return false.
        if (transactionCode == 1) {
            int value = data.readInt();
            enforceNoDataAvail(data);
            onValue(value);
            reply.writeNoException();
        } else {
            return false;
        }
        return true;
    }
}
