package com.google.android.clockwork.wcs.api.companion;

import android.os.IInterface;

/**
 * Gives access to the status of the companion connection.
 */
public interface CompanionConnectionStatusApi extends IInterface {
  /**
   * Returns the current API version.
   */
  public int getApiVersion();

  /**
   * Subscribes for companion connection updates.
   */
  public int subscribeV2(CompanionConnectionApiListener listener);

  /**
   * Removes a listener we had previously registered.
   */
  public int unsubscribeV2(CompanionConnectionApiListener listener);

  /**
   * Interface fields are implicitly public static final. Clients can compare this constant with
   * getApiVersion().
   */
  int API_VERSION = 1;
}
