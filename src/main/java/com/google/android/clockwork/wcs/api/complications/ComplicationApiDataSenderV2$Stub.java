/*
 * Unpacks incoming binder transactions that carry complication data bound for a watch face and
 * hands them to sendComplicationDataToWatchFace, which a subclass implements. asInterface picks
 * between the local object and a proxy. dispatchTransaction reads the arguments, calls the method
 * and writes the boolean answer into the reply.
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

/** Receiving side of ComplicationApiDataSenderV2: reads each call in the order ComplicationApiDataSenderV2$Stub$Proxy writes it. */
public abstract class ComplicationApiDataSenderV2$Stub extends BaseStub implements ComplicationApiDataSenderV2 {
  /**
   * Handed to BaseStub and used as the key for queryLocalInterface; the caller's interface token
   * must carry this same string.
   */
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.complications.ComplicationApiDataSenderV2";

  static final int TRANSACTION_sendComplicationDataToWatchFace = 1;

  public ComplicationApiDataSenderV2$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static ComplicationApiDataSenderV2 asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof ComplicationApiDataSenderV2) {
      return (ComplicationApiDataSenderV2) iin;
    }
    return new ComplicationApiDataSenderV2$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_sendComplicationDataToWatchFace:
        {
          // Arguments come off the parcel in a fixed order: provider, slot id, watch face, data.
          // Reading one out of order would shift every later field.
          ComponentName providerComponent = (ComponentName) Codecs.createParcelable(data, ComponentName.CREATOR);
          int complicationId = data.readInt();
          ComponentName watchFaceComponent = (ComponentName) Codecs.createParcelable(data, ComponentName.CREATOR);
          ComplicationDataWrapper dataWrapper = (ComplicationDataWrapper) Codecs.createParcelable(data, ComplicationDataWrapper.CREATOR);
          enforceNoDataAvail(data);
          boolean result = sendComplicationDataToWatchFace(providerComponent, complicationId, watchFaceComponent, dataWrapper);
          // The no-exception marker goes before the result, so a caller can check for an exception
          // before reading the boolean.
          reply.writeNoException();
          Codecs.writeBoolean(reply, result);
          return true;
        }
      default:
        {
          // Any code other than 1 is reported as unhandled.
          return false;
        }
    }
  }
}
