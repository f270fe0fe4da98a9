/*
 * Client-side binder proxy for the reply callback. onReplies writes the interface token and the
 * string list into a parcel and sends it as transaction code 1, rethrowing any exception the
 * remote side reports.
 */
package com.google.android.wearable.libraries.smartreply;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

import java.util.List;

public final class ISmartReplyCallback$Stub$Proxy extends BaseProxy implements ISmartReplyCallback {
    ISmartReplyCallback$Stub$Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.wearable.libraries.smartreply.ISmartReplyCallback");
    }

    public final void onReplies(List<String> list) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        obtainAndWriteInterfaceToken.writeStringList(list);
        transactAndReadExceptionReturnVoid(1, obtainAndWriteInterfaceToken);
    }
}
