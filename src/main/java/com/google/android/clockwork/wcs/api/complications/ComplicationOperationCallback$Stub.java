package com.google.android.clockwork.wcs.api.complications;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;

/** Receiving side of ComplicationOperationCallback: reads each call in the order ComplicationOperationCallback$Stub$Proxy writes it. */
public abstract class ComplicationOperationCallback$Stub extends BaseStub implements ComplicationOperationCallback {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.complications.ComplicationOperationCallback";

  static final int TRANSACTION_onCompleted = 1;

  public ComplicationOperationCallback$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static ComplicationOperationCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof ComplicationOperationCallback) {
      return (ComplicationOperationCallback) iin;
    }
    return new ComplicationOperationCallback$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onCompleted:
        {
          int statusCode = data.readInt();
          enforceNoDataAvail(data);
          onCompleted(statusCode);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
