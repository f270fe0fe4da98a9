// Stand-in for the Play services client library's IDynamiteLoader proxy (not served): the client
// side of Play services' module loader; asks the loader for its interface version over the binder.
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

public class IDynamiteLoader$Stub$Proxy extends BaseProxy {
    public IDynamiteLoader$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public int getIDynamiteLoaderVersion() throws RemoteException {
        Parcel reply = transactAndReadException(6, obtainAndWriteInterfaceToken());
        int version = reply.readInt();
        reply.recycle();
        return version;
    }
}
