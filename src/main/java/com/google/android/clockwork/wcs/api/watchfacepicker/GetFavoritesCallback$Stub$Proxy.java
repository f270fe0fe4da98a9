/*
 * Marshals a GetFavoritesResult behind the interface token and sends it to the remote binder,
 * where the matching stub unpacks it and hands it to its own callback.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.GetFavoritesResult;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

public class GetFavoritesCallback$Stub$Proxy extends BaseProxy implements GetFavoritesCallback {
  public GetFavoritesCallback$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.watchfacepicker.GetFavoritesCallback");
  }

  @Override
  public void onGetFavoritesResultAvailable(GetFavoritesResult getFavoritesResult) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, getFavoritesResult);
    // Code 1 must equal the stub's TRANSACTION_onGetFavoritesResultAvailable, and no reply is
    // read.
    transactOneway(1, data);
  }
}
