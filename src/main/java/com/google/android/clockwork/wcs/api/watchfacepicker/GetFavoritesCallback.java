/*
 * Callback through which a GetFavoritesResult is delivered, either locally or over a binder
 * through its stub and proxy.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.GetFavoritesResult;

public interface GetFavoritesCallback extends IInterface {
  void onGetFavoritesResultAvailable(GetFavoritesResult getFavoritesResult) throws RemoteException;
}
