/*
 * Client-side binder proxy that writes the interface token and the parcelled ApnsTokenData, then
 * sends them as transaction code 1.
 */
package com.google.android.gms.gcm.wearable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class IWearableFcmClient$Stub$Proxy extends BaseProxy implements IWearableFcmClient {

    public IWearableFcmClient$Stub$Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.gcm.wearable.IWearableFcmClient");
    }

    @Override
	public final void onApnsToken(ApnsTokenData data) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        Codecs.writeParcelable(parcel, data);
        // The transaction is one-way, so the call does not wait for the remote side and no reply
        // is read.
        transactOneway(1, parcel);
    }
}
