/*
 * Sends watch-face editing session events to a remote listener binder as one-way transactions.
 * Code 1 reports a session started, code 2 a failed start and code 3 a finished session. Each call
 * writes the interface token and its arguments and returns without waiting for the listener.
 */
package com.google.android.clockwork.wcs.api.watchface;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.os.Bundle;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of WatchFaceEditingSessionApiListener: writes each call in the order WatchFaceEditingSessionApiListener$Stub reads it, with the same codes. Calls are one-way. */
public class WatchFaceEditingSessionApiListener$Stub$Proxy extends BaseProxy implements WatchFaceEditingSessionApiListener {
  public WatchFaceEditingSessionApiListener$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.watchface.WatchFaceEditingSessionApiListener");
  }

  @Override
  public void onSessionStarted(String editSessionId, Bundle config) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The session id string precedes the Bundle, so a receiver must read them in this order.
    data.writeString(editSessionId);
    Codecs.writeParcelable(data, config);
    transactOneway(1, data);
  }

  @Override
  public void onSessionStartFailed(int status) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeInt(status);
    transactOneway(2, data);
  }

  @Override
  public void onSessionFinished(String editSessionId, int errorReason) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // onSessionFinished sends the session id and then the int reason.
    data.writeString(editSessionId);
    data.writeInt(errorReason);
    transactOneway(3, data);
  }
}
