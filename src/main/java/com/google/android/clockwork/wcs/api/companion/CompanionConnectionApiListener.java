package com.google.android.clockwork.wcs.api.companion;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.companion.CompanionConnection;

/** Listener for companion connection updates. */
public interface CompanionConnectionApiListener extends IInterface {
  /**
   * Callback with the current status of the companion connection.
   */
  public void onCompanionConnectionUpdate(CompanionConnection companionStatus) throws RemoteException;
}
