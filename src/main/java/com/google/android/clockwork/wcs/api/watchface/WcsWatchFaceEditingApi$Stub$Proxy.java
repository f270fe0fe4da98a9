/*
 * Packs each service call into a parcel, sends it to the remote editing service and unpacks the
 * int result. Every method starts with obtainAndWriteInterfaceToken, writes its arguments,
 * transacts with a fixed code and reads the reply before recycling it.
 */
package com.google.android.clockwork.wcs.api.watchface;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.watchface.EditingSessionRequestConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of WcsWatchFaceEditingApi: writes each call in the order WcsWatchFaceEditingApi$Stub reads it, with the same codes. */
public class WcsWatchFaceEditingApi$Stub$Proxy extends BaseProxy implements WcsWatchFaceEditingApi {
  public WcsWatchFaceEditingApi$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.watchface.WcsWatchFaceEditingApi");
  }

  @Override
  public int getApiVersion() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // Codes 1 to 5 here must equal the TRANSACTION constants of WcsWatchFaceEditingApi$Stub; a
    // mismatch makes the service run a different method.
    Parcel reply = transactAndReadException(1, data);
    // The int is read before recycle, because the reply must not be touched once it has been
    // recycled.
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int startEditingSession(int removeExistingWallpaper, boolean previewsCiCards, WatchFaceEditingSessionApiListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The int and the boolean are written in the order the stub reads them; the boolean goes
    // through Codecs.writeBoolean so that the stub's Codecs.createBoolean can read it back.
    data.writeInt(removeExistingWallpaper);
    Codecs.writeBoolean(data, previewsCiCards);
    // The listener travels as a binder; the stub turns it back into an object with asInterface,
    // and a null binder there yields a null listener.
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(2, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int startSession(EditingSessionRequestConfig editingSessionRequestConfig, WatchFaceEditingSessionApiListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeParcelable(data, editingSessionRequestConfig);
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(3, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int endSession(String editSessionToken, WatchFaceFavoriteInfo favoriteWatchFaceData) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The token string goes first and the favorite info second, matching the stub's read order.
    data.writeString(editSessionToken);
    Codecs.writeParcelable(data, favoriteWatchFaceData);
    Parcel reply = transactAndReadException(4, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int abortSession(String editSessionToken) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeString(editSessionToken);
    Parcel reply = transactAndReadException(5, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }
}
