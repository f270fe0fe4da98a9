/*
 * Receives a fetched notification image for a local OnNotificationImageFetched. The single code 1
 * rebuilds a CwImage from the parcel and passes it to onResult, writing nothing to reply because
 * the sender uses a one-way call. asInterface turns a callback binder into an object the fetching
 * side can call.
 */
package com.google.android.clockwork.wcs.api.notification;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.graphic.CwImage;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of OnNotificationImageFetched: reads each call in the order OnNotificationImageFetched$Stub$Proxy writes it. */
public abstract class OnNotificationImageFetched$Stub extends BaseStub implements OnNotificationImageFetched {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.notification.OnNotificationImageFetched";

  /**
   * The only code; it must match the 1 passed to transactOneway by the proxy.
   */
  static final int TRANSACTION_onResult = 1;

  public OnNotificationImageFetched$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static OnNotificationImageFetched asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof OnNotificationImageFetched) {
      return (OnNotificationImageFetched) iin;
    }
    return new OnNotificationImageFetched$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onResult:
        {
          // Rebuilt with CwImage.CREATOR. It is the sole argument, so the leftover-data check
          // follows it directly.
          CwImage result = (CwImage) Codecs.createParcelable(data, CwImage.CREATOR);
          enforceNoDataAvail(data);
          onResult(result);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
