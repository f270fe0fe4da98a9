/*
 * Marshals favorites change notifications to a remote listener. Adds and updates send a
 * WatchFaceFavoriteInfo, removals send one id, and reorders send the full id array. Each call
 * writes the interface token first and sends one way under codes 1 to 4.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class WatchFaceFavoritesApiListener$Stub$Proxy extends BaseProxy
    implements WatchFaceFavoritesApiListener {
  public WatchFaceFavoritesApiListener$Stub$Proxy(IBinder remote) {
    super(
        remote, "com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceFavoritesApiListener");
  }

  @Override
  public void onFavoriteAdded(WatchFaceFavoriteInfo favoriteInfo) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, favoriteInfo);
    transactOneway(1, data);
  }

  @Override
  public void onFavoriteRemoved(int favoriteId) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(favoriteId);
    transactOneway(2, data);
  }

  @Override
  public void onOrderChanged(int[] orderedIds) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // writeIntArray writes the length and then each element, so {7, 3, 5} becomes 3, 7, 3, 5. A
    // null array is written as length -1 and reads back as null.
    data.writeIntArray(orderedIds);
    transactOneway(3, data);
  }

  @Override
  public void onFavoriteUpdated(WatchFaceFavoriteInfo favoriteInfo) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, favoriteInfo);
    transactOneway(4, data);
  }
}
