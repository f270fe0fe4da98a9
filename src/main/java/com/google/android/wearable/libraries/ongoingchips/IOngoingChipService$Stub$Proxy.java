/*
 * Client-side binder proxy for IOngoingChipService. Each method obtains a parcel that already
 * holds the interface token and writes its arguments in a fixed order. It then sends the parcel
 * with a transaction code and checks the reply for a remote exception.
 */
package com.google.android.wearable.libraries.ongoingchips;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class IOngoingChipService$Stub$Proxy extends BaseProxy implements IOngoingChipService {
    IOngoingChipService$Stub$Proxy(IBinder base) {
        super(base, "com.google.android.wearable.libraries.ongoingchips.IOngoingChipService");
    }

    @Override
    public final void postOrUpdateChip(String callerPackageName, String chipId, OngoingChip chip) throws RemoteException  {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(callerPackageName);
        data.writeString(chipId);
        Codecs.writeParcelable(data, chip);
        // Code 1 must match case 1 in IOngoingChipService$Stub.dispatchTransaction, which reads
        // two strings and then an OngoingChip in this same order.
        this.transactAndReadExceptionReturnVoid(1, data);
    }

    @Override
    public final void removeChip(String callerPackageName, String chipId) throws RemoteException  {
        Parcel data = this.obtainAndWriteInterfaceToken();
        data.writeString(callerPackageName);
        data.writeString(chipId);
        // Code 2 pairs with the stub's case 2, which reads only the two strings.
        this.transactAndReadExceptionReturnVoid(2, data);
    }
}
