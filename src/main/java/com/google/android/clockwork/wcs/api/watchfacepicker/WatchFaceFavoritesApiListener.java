/*
 * Listener for changes to the favorite watch face list: an entry added, removed by id or updated,
 * or the whole list reordered as an array of ids.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;

public interface WatchFaceFavoritesApiListener extends IInterface {
  void onFavoriteAdded(WatchFaceFavoriteInfo favoriteInfo) throws RemoteException;

  void onFavoriteRemoved(int favoriteId) throws RemoteException;

  void onOrderChanged(int[] orderedIds) throws RemoteException;

  void onFavoriteUpdated(WatchFaceFavoriteInfo favoriteInfo) throws RemoteException;
}
