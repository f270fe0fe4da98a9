/*
 * Service side of TileApi: dispatchTransaction maps codes 1, 2 and 3 to setFocus, setBlur and
 * update on a subclass. It writes each int result after the no-exception marker. asInterface gives
 * callers either the local object or a TileApi$Stub$Proxy.
 */
package com.google.android.clockwork.wcs.api.tiles;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;

/** Receiving side of TileApi: reads each call in the order TileApi$Stub$Proxy writes it. */
public abstract class TileApi$Stub extends BaseStub implements TileApi {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.tiles.TileApi";

  /**
   * The proxy hard-codes these same numbers, so the two sides can only change together.
   */
  static final int TRANSACTION_setFocus = 1;
  static final int TRANSACTION_setBlur = 2;
  static final int TRANSACTION_update = 3;

  public TileApi$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static TileApi asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // queryLocalInterface returns an object only for a binder living in this process, so
    // in-process callers skip the proxy round trip.
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof TileApi) {
      return (TileApi) iin;
    }
    return new TileApi$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      // These calls carry no arguments, so nothing is read from data.
      case TRANSACTION_setFocus:
        {
          int result = setFocus();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_setBlur:
        {
          int result = setBlur();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_update:
        {
          int result = update();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      default:
        {
          // Unknown codes return false and write no reply.
          return false;
        }
    }
  }
}
