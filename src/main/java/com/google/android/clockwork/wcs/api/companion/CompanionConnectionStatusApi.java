package com.google.android.clockwork.wcs.api.companion;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Gives access to the status of the companion connection.
 */
public interface CompanionConnectionStatusApi extends IInterface {
  /**
   * Returns the current API version.
   */
  public int getApiVersion() throws RemoteException;

  /**
   * Subscribes for companion connection updates.
   */
  public int subscribeV2(CompanionConnectionApiListener listener) throws RemoteException;

  /**
   * Removes a listener we had previously registered.
   */
  public int unsubscribeV2(CompanionConnectionApiListener listener) throws RemoteException;

  /**
   * Interface fields are implicitly public static final. Clients can compare this constant with
   * getApiVersion().
   */
  int API_VERSION = 1;
}
