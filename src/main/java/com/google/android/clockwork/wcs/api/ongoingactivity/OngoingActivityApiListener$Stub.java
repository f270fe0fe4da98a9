/*
 * Turns incoming binder transactions for OngoingActivityApiListener into calls on a subclass, and
 * asInterface turns a binder into a listener object. dispatchTransaction rebuilds the item list
 * with OngoingActivityItem.CREATOR and then calls onOngoingActivityChange. No reply is written,
 * which matches the one-way proxy.
 */
package com.google.android.clockwork.wcs.api.ongoingactivity;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.ongoingactivity.OngoingActivityItem;
import java.util.List;

import com.google.android.aidl.BaseStub;

/** Receiving side of OngoingActivityApiListener: reads each call in the order OngoingActivityApiListener$Stub$Proxy writes it. */
public abstract class OngoingActivityApiListener$Stub extends BaseStub implements OngoingActivityApiListener {
  /**
   * asInterface looks up the local object by this string, and it is the same string the proxy
   * hands to BaseProxy, so the two must stay equal.
   */
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApiListener";

  static final int TRANSACTION_onOngoingActivityChange = 1;

  public OngoingActivityApiListener$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static OngoingActivityApiListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof OngoingActivityApiListener) {
      return (OngoingActivityApiListener) iin;
    }
    return new OngoingActivityApiListener$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onOngoingActivityChange:
        {
          // A null list written by the proxy comes back as null from createTypedArrayList, so the
          // implementation may receive null.
          List items = data.createTypedArrayList(OngoingActivityItem.CREATOR);
          enforceNoDataAvail(data);
          onOngoingActivityChange(items);
          return true;
        }
      // Codes other than 1 are left unhandled and nothing is read from data.
      default:
        {
          return false;
        }
    }
  }
}
