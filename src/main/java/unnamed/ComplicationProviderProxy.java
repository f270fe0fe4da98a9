/*
 * Client side of the complication-provider binder interface. Each call writes the interface token
 * and its arguments into a fresh request parcel. It then sends the parcel synchronously through
 * the remote IBinder, under a transaction code that ComplicationProviderStub's switch dispatches
 * on, and unpacks the reply. Both parcels come from the pool and go back to it in a finally block,
 * so they are released even when transact or readException throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;

public final class ComplicationProviderProxy implements IComplicationProvider {
    /**
     * Binder of the remote provider; every method transacts on it and asBinder returns it.
     */
    private final IBinder remote;

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final ComplicationData getComplicationData(int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.wearable.complications.IComplicationProvider");
            obtain.writeInt(i);
            // Flags 0 makes the call block until the remote side has written its reply.
            this.remote.transact(5, obtain, obtain2, 0);
            // Rethrows an exception the stub recorded in the reply before any result is read.
            obtain2.readException();
            // The stub writes this value with ComplicationDataWriter.writeTo; it is read back with
            // ComplicationData.CREATOR.
            return (ComplicationData) AnimatorResources.readParcelable(obtain2, ComplicationData.CREATOR);
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void onComplicationActivated(int i, int i2, IBinder iBinder) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.wearable.complications.IComplicationProvider");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            obtain.writeStrongBinder(iBinder);
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void onComplicationDeactivated(int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.wearable.complications.IComplicationProvider");
            obtain.writeInt(i);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final void requestComplicationUpdate(int i, int i2, IBinder iBinder) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.wearable.complications.IComplicationProvider");
            obtain.writeInt(i);
            obtain.writeInt(i2);
            obtain.writeStrongBinder(iBinder);
            this.remote.transact(1, obtain, obtain2, 0);
            obtain2.readException();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public ComplicationProviderProxy(IBinder iBinder) {
        this.remote = iBinder;
    }
}
