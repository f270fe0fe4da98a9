/*
 * Receives the two one-way callbacks of a preview data request, rebuilds their arguments and calls
 * onComplicationDataReceived or onFailure, which a subclass implements. Both calls start with the
 * provider component and the requested type. The third field is the data wrapper for code 1 and a
 * message string for code 2. No reply is written for either.
 */
package com.google.android.clockwork.wcs.api.complications;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.content.ComponentName;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationDataWrapper;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of ComplicationDataCallbackV2: reads each call in the order ComplicationDataCallbackV2$Stub$Proxy writes it. */
public abstract class ComplicationDataCallbackV2$Stub extends BaseStub implements ComplicationDataCallbackV2 {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.complications.ComplicationDataCallbackV2";

  /**
   * These codes must equal the numbers the proxy passes to transactOneway: 1 for data, 2 for
   * failure.
   */
  static final int TRANSACTION_onComplicationDataReceived = 1;
  static final int TRANSACTION_onFailure = 2;

  public ComplicationDataCallbackV2$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static ComplicationDataCallbackV2 asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof ComplicationDataCallbackV2) {
      return (ComplicationDataCallbackV2) iin;
    }
    return new ComplicationDataCallbackV2$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onComplicationDataReceived:
        {
          ComponentName componentName = (ComponentName) Codecs.createParcelable(data, ComponentName.CREATOR);
          int requestedType = data.readInt();
          // Read last, after the int, in the same order the proxy writes the fields.
          ComplicationDataWrapper wrapper = (ComplicationDataWrapper) Codecs.createParcelable(data, ComplicationDataWrapper.CREATOR);
          enforceNoDataAvail(data);
          onComplicationDataReceived(componentName, requestedType, wrapper);
          return true;
        }
      case TRANSACTION_onFailure:
        {
          ComponentName componentName = (ComponentName) Codecs.createParcelable(data, ComponentName.CREATOR);
          int requestedType = data.readInt();
          // A null message written by the proxy comes back as null.
          String message = data.readString();
          enforceNoDataAvail(data);
          onFailure(componentName, requestedType, message);
          return true;
        }
      default:
        {
          // Codes other than 1 and 2 are left unhandled.
          return false;
        }
    }
  }
}
