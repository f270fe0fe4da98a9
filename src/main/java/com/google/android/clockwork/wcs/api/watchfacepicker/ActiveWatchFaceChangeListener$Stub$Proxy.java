package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.os.Bundle;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of ActiveWatchFaceChangeListener: writes each call in the order ActiveWatchFaceChangeListener$Stub reads it, with the same codes. Calls are one-way. */
public class ActiveWatchFaceChangeListener$Stub$Proxy extends BaseProxy implements ActiveWatchFaceChangeListener {
  public ActiveWatchFaceChangeListener$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.watchfacepicker.ActiveWatchFaceChangeListener");
  }

  @Override
  public void onActiveWatchFaceChanged(Bundle info) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, info);
    transactOneway(1, data);
  }
}
