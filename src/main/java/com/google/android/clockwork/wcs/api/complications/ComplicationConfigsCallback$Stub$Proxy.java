package com.google.android.clockwork.wcs.api.complications;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import com.google.android.aidl.BaseProxy;

/** Client side of ComplicationConfigsCallback: writes each call in the order ComplicationConfigsCallback$Stub reads it, with the same codes. Calls are one-way. */
public class ComplicationConfigsCallback$Stub$Proxy extends BaseProxy implements ComplicationConfigsCallback {
  public ComplicationConfigsCallback$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.complications.ComplicationConfigsCallback");
  }

  @Override
  public void onComplicationConfigsAvailable(List mappings) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeTypedList(mappings);
    transactOneway(1, data);
  }
}
