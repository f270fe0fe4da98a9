/*
 * Client side of the chip service: each call writes the interface token and its arguments into a
 * Parcel and sends transaction 1 for add or 2 for remove, matching the stub's codes.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.aidl.Codecs;
import com.google.android.wearable.libraries.ongoingchips.OngoingChip;

public final class OngoingChipServiceProxy extends BaseProxy implements OngoingChipService {
    public OngoingChipServiceProxy(IBinder binder) {
        super(binder, "com.google.android.wearable.libraries.ongoingchips.IOngoingChipService");
    }

    @Override
    public final void addChip(String sourcePackage, String chipKey, OngoingChip chip) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(sourcePackage);
        // The second string is always the constant "media_controls", whatever chipKey holds;
        // removeChip does the same.
        data.writeString("media_controls");
        Codecs.writeParcelable(data, chip);
        transactAndReadExceptionReturnVoid(1, data);
    }

    @Override
    public final void removeChip(String sourcePackage, String chipKey) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(sourcePackage);
        data.writeString("media_controls");
        transactAndReadExceptionReturnVoid(2, data);
    }
}
