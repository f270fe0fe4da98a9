package com.google.android.clockwork.wcs.api.complications;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of ComplicationConfigCallback: writes each call in the order ComplicationConfigCallback$Stub reads it, with the same codes. Calls are one-way. */
public class ComplicationConfigCallback$Stub$Proxy extends BaseProxy implements ComplicationConfigCallback {
  public ComplicationConfigCallback$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.complications.ComplicationConfigCallback");
  }

  @Override
  public void onComplicationConfigAvailable(ComplicationConfig config) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, config);
    transactOneway(1, data);
  }
}
