package com.google.android.clockwork.wcs.api.notification;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.content.res.AssetFileDescriptor;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of OnNotificationDataAssetOpened: writes each call in the order OnNotificationDataAssetOpened$Stub reads it, with the same codes. Calls are one-way. */
public class OnNotificationDataAssetOpened$Stub$Proxy extends BaseProxy implements OnNotificationDataAssetOpened {
  public OnNotificationDataAssetOpened$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.notification.OnNotificationDataAssetOpened");
  }

  @Override
  public void onResult(AssetFileDescriptor assetFileDescriptor) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, assetFileDescriptor);
    transactOneway(1, data);
  }
}
