/*
 * Marshals the one call of the complication data sender across a binder. The arguments go into a
 * Parcel in a fixed order behind the interface token, the transaction with code 1 waits for the
 * reply, and the boolean result is read back from that reply.
 */
package com.google.android.clockwork.wcs.api.complications;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.content.ComponentName;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationDataWrapper;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of ComplicationApiDataSenderV2: writes each call in the order ComplicationApiDataSenderV2$Stub reads it, with the same codes. */
public class ComplicationApiDataSenderV2$Stub$Proxy extends BaseProxy implements ComplicationApiDataSenderV2 {
  public ComplicationApiDataSenderV2$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.complications.ComplicationApiDataSenderV2");
  }

  @Override
  public boolean sendComplicationDataToWatchFace(ComponentName providerComponent, int complicationId, ComponentName watchFaceComponent, ComplicationDataWrapper dataWrapper) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, providerComponent);
    data.writeInt(complicationId);
    Codecs.writeParcelable(data, watchFaceComponent);
    Codecs.writeParcelable(data, dataWrapper);
    // Unlike a one-way call, this transaction returns a reply parcel, and the boolean result comes
    // back in it.
    Parcel reply = transactAndReadException(1, data);
    boolean result = Codecs.createBoolean(reply);
    // The reply is recycled only after the result has been read from it.
    reply.recycle();
    return result;
  }
}
