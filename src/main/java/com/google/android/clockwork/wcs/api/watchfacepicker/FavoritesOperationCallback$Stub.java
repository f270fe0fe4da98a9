package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;

/** Receiving side of FavoritesOperationCallback: reads each call in the order FavoritesOperationCallback$Stub$Proxy writes it. */
public abstract class FavoritesOperationCallback$Stub extends BaseStub implements FavoritesOperationCallback {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.watchfacepicker.FavoritesOperationCallback";

  static final int TRANSACTION_onCompleted = 1;

  public FavoritesOperationCallback$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static FavoritesOperationCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof FavoritesOperationCallback) {
      return (FavoritesOperationCallback) iin;
    }
    return new FavoritesOperationCallback$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onCompleted:
        {
          int status = data.readInt();
          enforceNoDataAvail(data);
          onCompleted(status);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
