package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IInterface;
import android.os.RemoteException;

import android.os.Bundle;

/**
 * Listener of the active watch face: called one-way with the new watch face's info bundle.
 */
public interface ActiveWatchFaceChangeListener extends IInterface {
  void onActiveWatchFaceChanged(Bundle info) throws RemoteException;
}
