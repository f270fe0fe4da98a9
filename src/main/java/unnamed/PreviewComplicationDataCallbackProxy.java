/*
 * Client-side proxy that delivers preview ComplicationData, or null, to a remote callback binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;

public final class PreviewComplicationDataCallbackProxy implements IInterface {
    private final IBinder remote;

    public final void onPreviewDataReceived(ComplicationData complicationData) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("android.support.wearable.complications.IPreviewComplicationDataCallback");
            // A leading 1 or 0 tells the receiver whether a ComplicationData follows, so null can
            // be sent.
            if (complicationData != null) {
                obtain.writeInt(1);
                complicationData.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            // Flag 1 makes the call one-way: there is no reply parcel, and transact returns
            // without waiting for the receiver.
            this.remote.transact(1, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public PreviewComplicationDataCallbackProxy(IBinder iBinder) {
        this.remote = iBinder;
    }
}
