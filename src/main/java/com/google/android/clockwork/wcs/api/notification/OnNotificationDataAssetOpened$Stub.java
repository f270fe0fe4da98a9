/*
 * Receives the one-way result of opening a notification data asset for a local
 * OnNotificationDataAssetOpened. The single code 1 rebuilds an AssetFileDescriptor from the parcel
 * and passes it to onResult without writing a reply. asInterface turns a callback binder into an
 * object the opening side can call.
 */
package com.google.android.clockwork.wcs.api.notification;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.content.res.AssetFileDescriptor;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of OnNotificationDataAssetOpened: reads each call in the order OnNotificationDataAssetOpened$Stub$Proxy writes it. */
public abstract class OnNotificationDataAssetOpened$Stub extends BaseStub implements OnNotificationDataAssetOpened {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.notification.OnNotificationDataAssetOpened";

  /**
   * The only code; it must match the 1 that the proxy passes to transactOneway.
   */
  static final int TRANSACTION_onResult = 1;

  public OnNotificationDataAssetOpened$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static OnNotificationDataAssetOpened asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof OnNotificationDataAssetOpened) {
      return (OnNotificationDataAssetOpened) iin;
    }
    return new OnNotificationDataAssetOpened$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onResult:
        {
          // Rebuilt through AssetFileDescriptor.CREATOR and read before enforceNoDataAvail, so the
          // descriptor is the whole payload of code 1.
          AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) Codecs.createParcelable(data, AssetFileDescriptor.CREATOR);
          enforceNoDataAvail(data);
          onResult(assetFileDescriptor);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
