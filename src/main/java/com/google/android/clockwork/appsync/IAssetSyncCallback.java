/*
 * Callback contract for reporting per-package download and install results, with an error code on
 * the two failure calls.
 */
package com.google.android.clockwork.appsync;

import android.os.IInterface;
import android.os.RemoteException;

public interface IAssetSyncCallback extends IInterface {
    void onDownloadComplete(String packageName) throws RemoteException;

    void onDownloadError(String packageName, int errorCode) throws RemoteException;

    void onInstallComplete(String packageName) throws RemoteException;

    void onInstallError(String packageName, int errorCode) throws RemoteException;
}
