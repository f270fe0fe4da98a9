/*
 * Defines a one-method Binder callback that carries an int result, with a Stub that receives it
 * and a Proxy that sends it. The Proxy writes the interface token and the int into a Parcel and
 * transacts with code 1. The Stub reads the int back for that code and calls onResult. Both sides
 * must agree on the descriptor string, the code and the parameter order.
 */
package com.google.android.clockwork.companionrelay;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.BaseStub;

/** Binder callback told of the result of a companion relay request. */
public interface ICompanionRelayCallback extends IInterface {
    public abstract void onResult(int result) throws RemoteException;

    public abstract static class Stub extends BaseStub implements ICompanionRelayCallback {
        public Stub() {
            super("com.google.android.clockwork.companionrelay.ICompanionRelayCallback");
        }

        @Override
        protected final boolean dispatchTransaction(
                final int code, final Parcel data, final Parcel reply, int flags) throws RemoteException {
            // Only code 1 is handled. Returning false leaves any other code unhandled here.
            if (code == 1) {
                this.onResult(data.readInt());
                reply.writeNoException();
                return true;
            }
            return false;
        }

        public static final class Proxy extends BaseProxy implements ICompanionRelayCallback {
            public Proxy(final IBinder iBinder) {
                super(iBinder, "com.google.android.clockwork.companionrelay.ICompanionRelayCallback");
            }

            @Override
            public final void onResult(final int result) throws RemoteException {
                final Parcel obtainAndWriteInterfaceToken = this.obtainAndWriteInterfaceToken();
                obtainAndWriteInterfaceToken.writeInt(result);
                // Code 1 must match the check in dispatchTransaction.
                this.transactAndReadExceptionReturnVoid(1, obtainAndWriteInterfaceToken);
            }
        }
    }
}
