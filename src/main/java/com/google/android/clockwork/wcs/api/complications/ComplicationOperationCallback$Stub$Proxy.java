package com.google.android.clockwork.wcs.api.complications;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;

/** Client side of ComplicationOperationCallback: writes each call in the order ComplicationOperationCallback$Stub reads it, with the same codes. Calls are one-way. */
public class ComplicationOperationCallback$Stub$Proxy extends BaseProxy implements ComplicationOperationCallback {
  public ComplicationOperationCallback$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.complications.ComplicationOperationCallback");
  }

  @Override
  public void onCompleted(int statusCode) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(statusCode);
    transactOneway(1, data);
  }
}
