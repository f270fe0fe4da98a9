/*
 * Binder contract asking the service to download and install one package and report the outcome
 * through the given callback.
 */
package com.google.android.clockwork.appsync;

import android.os.IInterface;
import android.os.RemoteException;

public interface IEmbeddedAppsService extends IInterface {
    void downloadAndInstallPackage(String packageName, IAssetSyncCallback callback) throws RemoteException;
}
