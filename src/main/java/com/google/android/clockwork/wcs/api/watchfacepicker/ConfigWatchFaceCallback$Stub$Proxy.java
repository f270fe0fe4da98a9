package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

/** Client side of ConfigWatchFaceCallback: writes each call in the order ConfigWatchFaceCallback$Stub reads it, with the same codes. Calls are one-way. */
public class ConfigWatchFaceCallback$Stub$Proxy extends BaseProxy implements ConfigWatchFaceCallback {
  public ConfigWatchFaceCallback$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.watchfacepicker.ConfigWatchFaceCallback");
  }

  @Override
  public void onSuccess() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    transactOneway(1, data);
  }

  @Override
  public void onFailure() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    transactOneway(2, data);
  }
}
