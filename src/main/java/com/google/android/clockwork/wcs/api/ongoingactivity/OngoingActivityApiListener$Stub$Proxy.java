package com.google.android.clockwork.wcs.api.ongoingactivity;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import com.google.android.aidl.BaseProxy;

/** Client side of OngoingActivityApiListener: writes each call in the order OngoingActivityApiListener$Stub reads it, with the same codes. Calls are one-way. */
public class OngoingActivityApiListener$Stub$Proxy extends BaseProxy implements OngoingActivityApiListener {
  public OngoingActivityApiListener$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApiListener");
  }

  @Override
  public void onOngoingActivityChange(List items) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeTypedList(items);
    transactOneway(1, data);
  }
}
