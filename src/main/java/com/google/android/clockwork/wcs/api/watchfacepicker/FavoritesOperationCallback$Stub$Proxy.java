package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

/** Client side of FavoritesOperationCallback: writes each call in the order FavoritesOperationCallback$Stub reads it, with the same codes. Calls are one-way. */
public class FavoritesOperationCallback$Stub$Proxy extends BaseProxy implements FavoritesOperationCallback {
  public FavoritesOperationCallback$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.watchfacepicker.FavoritesOperationCallback");
  }

  @Override
  public void onCompleted(int status) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(status);
    transactOneway(1, data);
  }
}
