/*
 * Receiving side of the favorites callback. asInterface turns a binder into a
 * GetFavoritesCallback, and dispatchTransaction unpacks incoming parcels and forwards them to the
 * subclass's onGetFavoritesResultAvailable. The descriptor ties the stub and the proxy together.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.GetFavoritesResult;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class GetFavoritesCallback$Stub extends BaseStub implements GetFavoritesCallback {
  /**
   * Returns null for a null binder and the local object when the binder lives in this process
   * under DESCRIPTOR. Any other binder gets a proxy.
   */
  public static GetFavoritesCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof GetFavoritesCallback) {
      return (GetFavoritesCallback) iin;
    }
    return new GetFavoritesCallback$Stub$Proxy(binder);
  }

  public GetFavoritesCallback$Stub() {
    super(DESCRIPTOR);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onGetFavoritesResultAvailable:
        {
          GetFavoritesResult getFavoritesResult =
              (GetFavoritesResult) Codecs.createParcelable(data, GetFavoritesResult.CREATOR);
          // This runs only after the single argument is read, so it checks the parcel past the
          // last field the proxy wrote.
          enforceNoDataAvail(data);
          onGetFavoritesResultAvailable(getFavoritesResult);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }

  private static final String DESCRIPTOR =
      "com.google.android.clockwork.wcs.api.watchfacepicker.GetFavoritesCallback";

  static final int TRANSACTION_onGetFavoritesResultAvailable = 1;
}
