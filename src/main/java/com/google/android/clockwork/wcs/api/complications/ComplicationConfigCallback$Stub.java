/*
 * Receives one-way transactions carrying a single ComplicationConfig, rebuilds it from the parcel
 * and passes it to onComplicationConfigAvailable, which a subclass implements. Nothing is written
 * to the reply, since the proxy sends these calls without waiting for one.
 */
package com.google.android.clockwork.wcs.api.complications;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of ComplicationConfigCallback: reads each call in the order ComplicationConfigCallback$Stub$Proxy writes it. */
public abstract class ComplicationConfigCallback$Stub extends BaseStub implements ComplicationConfigCallback {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.complications.ComplicationConfigCallback";

  /**
   * Code 1 is the only one handled; dispatchTransaction returns false for any other.
   */
  static final int TRANSACTION_onComplicationConfigAvailable = 1;

  public ComplicationConfigCallback$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static ComplicationConfigCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof ComplicationConfigCallback) {
      return (ComplicationConfigCallback) iin;
    }
    return new ComplicationConfigCallback$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onComplicationConfigAvailable:
        {
          ComplicationConfig config = (ComplicationConfig) Codecs.createParcelable(data, ComplicationConfig.CREATOR);
          // Runs after the single argument is read, so it looks only at bytes past the config.
          enforceNoDataAvail(data);
          // No writeNoException or result follows, because the sender uses transactOneway and
          // reads no reply.
          onComplicationConfigAvailable(config);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
