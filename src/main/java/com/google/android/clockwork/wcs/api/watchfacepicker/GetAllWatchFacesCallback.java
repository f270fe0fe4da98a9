package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Callback of WatchFacePickerApi.getAllWatchFacesAsync: the watch faces arrive in one or more batches, the last one marked complete.
 */
public interface GetAllWatchFacesCallback extends IInterface {
  void onWatchFacesLoaded(int totalCount, List watchFaceInfos, boolean complete) throws RemoteException;
}
