/*
 * Sends the result of a preview data request to a remote receiver as a one-way transaction. The
 * result is either the data wrapper for a provider and requested type, or a failure message for
 * the same pair.
 */
package com.google.android.clockwork.wcs.api.complications;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.content.ComponentName;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationDataWrapper;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of ComplicationDataCallbackV2: writes each call in the order ComplicationDataCallbackV2$Stub reads it, with the same codes. Calls are one-way. */
public class ComplicationDataCallbackV2$Stub$Proxy extends BaseProxy implements ComplicationDataCallbackV2 {
  public ComplicationDataCallbackV2$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.complications.ComplicationDataCallbackV2");
  }

  @Override
  public void onComplicationDataReceived(ComponentName componentName, int requestedType, ComplicationDataWrapper wrapper) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, componentName);
    data.writeInt(requestedType);
    Codecs.writeParcelable(data, wrapper);
    // transactOneway takes no reply, so nothing is read back and the caller never learns whether
    // the receiver handled the data.
    transactOneway(1, data);
  }

  @Override
  public void onFailure(ComponentName componentName, int requestedType, String message) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, componentName);
    data.writeInt(requestedType);
    // writeString accepts null, which the receiver reads back as null.
    data.writeString(message);
    transactOneway(2, data);
  }
}
