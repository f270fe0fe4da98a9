/*
 * Client-side binder proxy that packs each IAssetSyncCallback call into a parcel and sends it one
 * way to the remote object, so the caller never waits for a reply. Each method writes the
 * interface token, then its arguments in their declared order, then sends the transaction under a
 * fixed code from 1 to 4, which the stub switches on.
 */
package com.google.android.clockwork.appsync;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

public final class IAssetSyncCallback$Stub$Proxy extends BaseProxy implements IAssetSyncCallback {
    IAssetSyncCallback$Stub$Proxy(IBinder remote) {
        // This descriptor matches the one the stub is built with, so both sides agree on the
        // interface token.
        super(remote, "com.google.android.clockwork.appsync.IAssetSyncCallback");
    }

    @Override
    public final void onDownloadComplete(String packageName) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(packageName);
        transactOneway(1, data);
    }

    @Override
    public final void onDownloadError(String packageName, int errorCode) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(packageName);
        // The string is written before the int, and the stub reads them back in that same order.
        data.writeInt(errorCode);
        transactOneway(2, data);
    }

    @Override
    public final void onInstallComplete(String packageName) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(packageName);
        transactOneway(3, data);
    }

    @Override
    public final void onInstallError(String packageName, int errorCode) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(packageName);
        data.writeInt(errorCode);
        transactOneway(4, data);
    }
}
