/*
 * Client proxy that sends a package name and a callback binder to the embedded apps service as
 * one-way transaction code 1, so the outcome comes back later through the callback rather than as
 * a reply.
 */
package com.google.android.clockwork.appsync;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public final class IEmbeddedAppsService$Stub$Proxy extends BaseProxy implements IEmbeddedAppsService {
    public IEmbeddedAppsService$Stub$Proxy(IBinder remote) {
        super(remote, "com.google.android.clockwork.appsync.IEmbeddedAppsService");
    }

    @Override
    public final void downloadAndInstallPackage(String packageName, IAssetSyncCallback callback) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(packageName);
        // Writes the callback as a binder so the receiving stub can rebuild an IAssetSyncCallback
        // from it.
        Codecs.writeStrongBinder(data, callback);
        transactOneway(1, data);
    }
}
