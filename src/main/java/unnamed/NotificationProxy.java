/*
 * Client-side Binder proxy for a notification side channel. notify writes the interface token and
 * its arguments into a Parcel and sends them with transaction code 1 as a one-way call, so no
 * reply is read.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NotificationProxy implements NotificationSideChannel {
    private final IBinder remote;

    @Override
    public final void notify(String string, int n, String string2, Notification notification) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken(DESCRIPTOR);
            parcel.writeString(string);
            parcel.writeInt(n);
            parcel.writeString(string2);
            // A leading 1 or 0 tells the receiver whether a Notification follows, so null can be
            // told apart from a present one.
            if (notification != null) {
                parcel.writeInt(1);
                notification.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            this.remote.transact(1, parcel, null, 1);
        } finally {
            // Runs even when transact throws RemoteException, so the Parcel is always returned to
            // the pool.
            parcel.recycle();
        }
    }

    public NotificationProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
