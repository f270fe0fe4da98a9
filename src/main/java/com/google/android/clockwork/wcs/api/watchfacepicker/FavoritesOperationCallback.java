package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback of a favorites operation of WatchFacePickerApi, with its status code.
 */
public interface FavoritesOperationCallback extends IInterface {
  void onCompleted(int status) throws RemoteException;
}
