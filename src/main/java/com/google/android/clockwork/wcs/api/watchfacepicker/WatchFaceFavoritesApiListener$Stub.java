/*
 * Receiving side of the favorites listener. asInterface turns a binder into a listener, and
 * dispatchTransaction maps codes 1 to 4 onto onFavoriteAdded, onFavoriteRemoved, onOrderChanged
 * and onFavoriteUpdated. Each case reads exactly the fields the proxy wrote for that code, checks
 * the parcel, then calls the subclass.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class WatchFaceFavoritesApiListener$Stub extends BaseStub
    implements WatchFaceFavoritesApiListener {
  /**
   * Null in gives null out. A local binder yields its own listener without marshalling, and any
   * other binder gets a proxy.
   */
  public static WatchFaceFavoritesApiListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof WatchFaceFavoritesApiListener) {
      return (WatchFaceFavoritesApiListener) iin;
    }
    return new WatchFaceFavoritesApiListener$Stub$Proxy(binder);
  }

  public WatchFaceFavoritesApiListener$Stub() {
    super(DESCRIPTOR);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onFavoriteAdded:
        {
          WatchFaceFavoriteInfo favoriteInfo =
              (WatchFaceFavoriteInfo)
                  Codecs.createParcelable(data, WatchFaceFavoriteInfo.CREATOR);
          enforceNoDataAvail(data);
          onFavoriteAdded(favoriteInfo);
          return true;
        }
      case TRANSACTION_onFavoriteRemoved:
        {
          // The id is a raw int, so any value, including one that matches no favorite, passes
          // straight through to onFavoriteRemoved.
          int favoriteId = data.readInt();
          enforceNoDataAvail(data);
          onFavoriteRemoved(favoriteId);
          return true;
        }
      case TRANSACTION_onOrderChanged:
        {
          // createIntArray reads the length prefix and then that many ints. A length of -1 gives
          // null, so onOrderChanged can receive null.
          int[] orderedFavoriteIds = data.createIntArray();
          enforceNoDataAvail(data);
          onOrderChanged(orderedFavoriteIds);
          return true;
        }
      case TRANSACTION_onFavoriteUpdated:
        {
          WatchFaceFavoriteInfo favoriteInfo =
              (WatchFaceFavoriteInfo)
                  Codecs.createParcelable(data, WatchFaceFavoriteInfo.CREATOR);
          enforceNoDataAvail(data);
          onFavoriteUpdated(favoriteInfo);
          return true;
        }
      default:
        {
          // Codes outside 1 to 4 are not handled here and return false.
          return false;
        }
    }
  }

  private static final String DESCRIPTOR =
      "com.google.android.clockwork.wcs.api.watchfacepicker.WatchFaceFavoritesApiListener";

  static final int TRANSACTION_onFavoriteAdded = 1;
  static final int TRANSACTION_onFavoriteRemoved = 2;
  static final int TRANSACTION_onOrderChanged = 3;
  static final int TRANSACTION_onFavoriteUpdated = 4;
}
