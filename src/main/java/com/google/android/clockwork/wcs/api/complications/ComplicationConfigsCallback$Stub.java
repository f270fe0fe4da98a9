/*
 * Receives one-way transactions carrying a list of ComplicationConfigMapping entries and passes
 * the list to onComplicationConfigsAvailable, which a subclass implements. No reply is written.
 */
package com.google.android.clockwork.wcs.api.complications;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import com.google.android.aidl.BaseStub;

/** Receiving side of ComplicationConfigsCallback: reads each call in the order ComplicationConfigsCallback$Stub$Proxy writes it. */
public abstract class ComplicationConfigsCallback$Stub extends BaseStub implements ComplicationConfigsCallback {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.complications.ComplicationConfigsCallback";

  static final int TRANSACTION_onComplicationConfigsAvailable = 1;

  public ComplicationConfigsCallback$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static ComplicationConfigsCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof ComplicationConfigsCallback) {
      return (ComplicationConfigsCallback) iin;
    }
    return new ComplicationConfigsCallback$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onComplicationConfigsAvailable:
        {
          // createTypedArrayList reads the count written by writeTypedList and then each element
          // through the mapping's CREATOR. A null list, written as a count of -1, arrives as null,
          // and an empty list arrives as an empty ArrayList.
          List mappings = data.createTypedArrayList(ComplicationConfigMapping.CREATOR);
          // Checked after the list, so only bytes past its last element count.
          enforceNoDataAvail(data);
          onComplicationConfigsAvailable(mappings);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
