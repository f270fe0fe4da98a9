package com.google.android.clockwork.wcs.api.notification;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of OnNotificationImageFetched: writes each call in the order OnNotificationImageFetched$Stub reads it, with the same codes. Calls are one-way. */
public class OnNotificationImageFetched$Stub$Proxy extends BaseProxy implements OnNotificationImageFetched {
  public OnNotificationImageFetched$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.notification.OnNotificationImageFetched");
  }

  @Override
  public void onResult(CwImage result) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, result);
    transactOneway(1, data);
  }
}
