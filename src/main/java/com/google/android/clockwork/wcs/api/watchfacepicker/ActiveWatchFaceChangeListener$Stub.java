/*
 * Receives the one-way active watch face change call and passes the decoded bundle to the
 * subclass's onActiveWatchFaceChanged. asInterface wraps a binder, returning the local object
 * inside this process and a proxy otherwise.
 */
package com.google.android.clockwork.wcs.api.watchfacepicker;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.os.Bundle;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of ActiveWatchFaceChangeListener: reads each call in the order ActiveWatchFaceChangeListener$Stub$Proxy writes it. */
public abstract class ActiveWatchFaceChangeListener$Stub extends BaseStub implements ActiveWatchFaceChangeListener {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.watchfacepicker.ActiveWatchFaceChangeListener";

  /**
   * Must equal the code 1 that ActiveWatchFaceChangeListener$Stub$Proxy passes to transactOneway.
   */
  static final int TRANSACTION_onActiveWatchFaceChanged = 1;

  public ActiveWatchFaceChangeListener$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static ActiveWatchFaceChangeListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof ActiveWatchFaceChangeListener) {
      return (ActiveWatchFaceChangeListener) iin;
    }
    return new ActiveWatchFaceChangeListener$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onActiveWatchFaceChanged:
        {
          // Codecs rebuilds the bundle with Bundle.CREATOR, and enforceNoDataAvail runs before the
          // callback; no reply is written because the call is one-way.
          Bundle info = (Bundle) Codecs.createParcelable(data, Bundle.CREATOR);
          enforceNoDataAvail(data);
          onActiveWatchFaceChanged(info);
          return true;
        }
      // Any other code returns false.
      default:
        {
          return false;
        }
    }
  }
}
