/*
 * Binder interface with a single completion callback that can fail across processes.
 */
package com.google.android.clockwork.accountsync;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Listener for AccountSyncService events.
 */
public interface IAccountSyncServiceListener extends IInterface {
    public void onCompleted() throws RemoteException;
}
