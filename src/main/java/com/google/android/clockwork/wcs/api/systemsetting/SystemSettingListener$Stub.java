package com.google.android.clockwork.wcs.api.systemsetting;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of SystemSettingListener: reads each call in the order SystemSettingListener$Stub$Proxy writes it. */
public abstract class SystemSettingListener$Stub extends BaseStub implements SystemSettingListener {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.systemsetting.SystemSettingListener";

  static final int TRANSACTION_onUnreadDotSettingChanged = 1;

  public SystemSettingListener$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static SystemSettingListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof SystemSettingListener) {
      return (SystemSettingListener) iin;
    }
    return new SystemSettingListener$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onUnreadDotSettingChanged:
        {
          boolean unreadDotEnabled = Codecs.createBoolean(data);
          enforceNoDataAvail(data);
          onUnreadDotSettingChanged(unreadDotEnabled);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
