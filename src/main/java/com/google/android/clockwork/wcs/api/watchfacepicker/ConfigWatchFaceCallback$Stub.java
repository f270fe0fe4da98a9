package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;

/** Receiving side of ConfigWatchFaceCallback: reads each call in the order ConfigWatchFaceCallback$Stub$Proxy writes it. */
public abstract class ConfigWatchFaceCallback$Stub extends BaseStub implements ConfigWatchFaceCallback {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.watchfacepicker.ConfigWatchFaceCallback";

  static final int TRANSACTION_onSuccess = 1;
  static final int TRANSACTION_onFailure = 2;

  public ConfigWatchFaceCallback$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static ConfigWatchFaceCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof ConfigWatchFaceCallback) {
      return (ConfigWatchFaceCallback) iin;
    }
    return new ConfigWatchFaceCallback$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onSuccess:
        {
          onSuccess();
          return true;
        }
      case TRANSACTION_onFailure:
        {
          onFailure();
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
