package com.google.android.clockwork.wcs.api.companion;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Service for remote execution of an Intent action on the companion.
 */
public interface CompanionRemoteActionApi extends IInterface {
  /**
   * Returns the api version of this client.
   */
  public int getApiVersion() throws RemoteException;

  /**
   * Send a remote action to the companion.
   */
  public int sendRemoteAction(Intent intent, RemoteActionApiCallback statusCallback) throws RemoteException;

  /**
   * Interface fields are implicitly public static final.
   */
  int API_VERSION = 1;
}
