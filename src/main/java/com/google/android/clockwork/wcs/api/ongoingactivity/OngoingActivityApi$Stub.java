/*
 * Serves OngoingActivityApi for a local implementation. dispatchTransaction maps codes 1 to 4 to
 * getApiVersion, getActiveOngoingActivityItems, subscribe and unsubscribe, and reads a listener
 * binder for the last two. It then writes the no-exception header followed by the result into
 * reply. asInterface gives callers either the in-process object or an
 * OngoingActivityApi$Stub$Proxy.
 */
package com.google.android.clockwork.wcs.api.ongoingactivity;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import com.google.android.aidl.BaseStub;

/** Receiving side of OngoingActivityApi: reads each call in the order OngoingActivityApi$Stub$Proxy writes it. */
public abstract class OngoingActivityApi$Stub extends BaseStub implements OngoingActivityApi {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.ongoingactivity.OngoingActivityApi";

  /**
   * These numbers must agree with the literals 1 to 4 in OngoingActivityApi$Stub$Proxy.
   */
  static final int TRANSACTION_getApiVersion = 1;
  static final int TRANSACTION_getActiveOngoingActivityItems = 2;
  static final int TRANSACTION_subscribe = 3;
  static final int TRANSACTION_unsubscribe = 4;

  public OngoingActivityApi$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static OngoingActivityApi asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof OngoingActivityApi) {
      return (OngoingActivityApi) iin;
    }
    return new OngoingActivityApi$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_getApiVersion:
        {
          int result = getApiVersion();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_getActiveOngoingActivityItems:
        {
          List result = getActiveOngoingActivityItems();
          reply.writeNoException();
          // writeTypedList writes the count and then each item, or -1 for a null list, which the
          // proxy's createTypedArrayList turns back into null.
          reply.writeTypedList(result);
          return true;
        }
      case TRANSACTION_subscribe:
        {
          OngoingActivityApiListener listener = OngoingActivityApiListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = subscribe(listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_unsubscribe:
        {
          // The listener proxy is new for this transaction, so it is a different Java object from
          // the one subscribe received for the same remote listener.
          OngoingActivityApiListener listener = OngoingActivityApiListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = unsubscribe(listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
