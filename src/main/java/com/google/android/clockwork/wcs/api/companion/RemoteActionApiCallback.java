package com.google.android.clockwork.wcs.api.companion;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback with the status of a remote action.
 */
public interface RemoteActionApiCallback extends IInterface {
  /**
   * Sent one-way as code 1 with the status int.
   */
  public void success(int status) throws RemoteException;

  /**
   * Sent one-way as code 2 with the status int.
   */
  public void error(int status) throws RemoteException;
}
