package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback of a watch face change requested through WatchFacePickerApi: success or failure.
 */
public interface ConfigWatchFaceCallback extends IInterface {
  void onSuccess() throws RemoteException;

  void onFailure() throws RemoteException;
}
