package com.google.android.clockwork.wcs.api.systemsetting;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of SystemSettingListener: writes each call in the order SystemSettingListener$Stub reads it, with the same codes. Calls are one-way. */
public class SystemSettingListener$Stub$Proxy extends BaseProxy implements SystemSettingListener {
  public SystemSettingListener$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.systemsetting.SystemSettingListener");
  }

  @Override
  public void onUnreadDotSettingChanged(boolean unreadDotEnabled) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeBoolean(data, unreadDotEnabled);
    transactOneway(1, data);
  }
}
