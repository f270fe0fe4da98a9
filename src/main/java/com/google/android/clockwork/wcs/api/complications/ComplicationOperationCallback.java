package com.google.android.clockwork.wcs.api.complications;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback of a complication operation of ComplicationsApi, with its status code.
 */
public interface ComplicationOperationCallback extends IInterface {
  void onCompleted(int statusCode) throws RemoteException;
}
