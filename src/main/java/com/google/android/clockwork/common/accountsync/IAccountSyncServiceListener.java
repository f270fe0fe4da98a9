package com.google.android.clockwork.common.accountsync;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Listener notified when account sync results are available.
 */
public interface IAccountSyncServiceListener extends IInterface {

  /**
   * Forwarded result callback.
   */
  void onCompleted() throws RemoteException;
}
