/*
 * Client side of the WcsInfoApi binder interface. Each call writes the interface token into a
 * fresh parcel, sends it under a fixed transaction code and reads the result from the reply. The
 * codes 1 and 2 must match the ones the stub dispatches on.
 */
package com.google.android.clockwork.wcs.api.wcsinfo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.wcsinfo.WcsInfo;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class WcsInfoApi$Stub$Proxy extends BaseProxy implements WcsInfoApi {

    public WcsInfoApi$Stub$Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.clockwork.wcs.api.wcsinfo.WcsInfoApi");
    }

    @Override
    public int getApiVersion() throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcel reply = transactAndReadException(1, data);
        int result = reply.readInt();
        // The reply is recycled only after its value has been read out of it.
        reply.recycle();
        return result;
    }

    @Override
    public WcsInfo getWcsInfo() throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        Parcel reply = transactAndReadException(2, data);
        // Reads the parcelable that the stub wrote with Codecs.writeParcelable.
        WcsInfo result = (WcsInfo) Codecs.createParcelable(reply, WcsInfo.CREATOR);
        reply.recycle();
        return result;
    }
}
