/*
 * Client-side proxy that turns HeadsUpNotificationApi calls into binder transactions on the remote
 * object given to the constructor. Each method writes the interface token and any arguments, sends
 * a numbered transaction matching the stub's codes, reads an int from the reply and recycles the
 * reply parcel.
 */
package com.google.android.clockwork.wcs.api.hun;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class HeadsUpNotificationApi$Stub$Proxy extends BaseProxy implements HeadsUpNotificationApi {
    @Override
    public int setRemoteControl(HeadsUpNotificationRemoteControlApi control) throws RemoteException {
        Parcel dataObtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        Codecs.writeStrongBinder(dataObtainAndWriteInterfaceToken, control);
        // Code 1 must match TRANSACTION_setRemoteControl in the stub, or the call would run the
        // wrong method on the other side.
        Parcel replyTransactAndReadException = transactAndReadException(1, dataObtainAndWriteInterfaceToken);
        int intResult = replyTransactAndReadException.readInt();
        // Recycle only after readInt, because a parcel must not be read once it is returned to the
        // pool.
        replyTransactAndReadException.recycle();
        return intResult;
    }

    public HeadsUpNotificationApi$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.clockwork.wcs.api.hun.HeadsUpNotificationApi");
    }

    @Override
    public int getApiVersion() throws RemoteException {
        Parcel replyTransactAndReadException = transactAndReadException(2, obtainAndWriteInterfaceToken());
        int intResult = replyTransactAndReadException.readInt();
        replyTransactAndReadException.recycle();
        return intResult;
    }
}
