/*
 * Turns each MediaControlApi call into a two-way binder transaction with the same steps: write the
 * interface token, write the arguments, send a code, read one int from the reply, then recycle the
 * reply. Codes follow method order, from 1 for getApiVersion to 15 for getUriFromToken, and must
 * equal the stub's transaction codes. Listeners and callbacks are written as binders, so the
 * remote side can call back into this process through them.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.os.Bundle;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of MediaControlApi: writes each call in the order MediaControlApi$Stub reads it, with the same codes. */
public class MediaControlApi$Stub$Proxy extends BaseProxy implements MediaControlApi {
  public MediaControlApi$Stub$Proxy(IBinder remote) {
    // The descriptor given here is the interface token that the receiving stub must match.
    super(remote, "com.google.android.clockwork.wcs.api.media.MediaControlApi");
  }

  @Override
  public int getApiVersion() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(1, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  /**
   * Codes 2 to 7 are bare commands: the data holds only the token, and the reply holds only the
   * int status.
   */
  @Override
  public int play() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(2, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int pause() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(3, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int skipToNext() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(4, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int skipToPrevious() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(5, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int increaseVolume() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(6, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int decreaseVolume() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel reply = transactAndReadException(7, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int performCustomAction(String mediaItemId, Bundle bundle) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeString(mediaItemId);
    // The bundle follows the item id, and the stub has to read them in this same order.
    Codecs.writeParcelable(data, bundle);
    Parcel reply = transactAndReadException(8, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int enableAutoLaunch(boolean shouldAutoLaunch) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // Written through Codecs.writeBoolean, so the stub must read it with the matching decoder.
    Codecs.writeBoolean(data, shouldAutoLaunch);
    Parcel reply = transactAndReadException(9, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int requestActiveMediaSession(ActiveMediaSessionCallback callback) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // writeStrongBinder passes a live reference to the callback object, not a copy, so calls the
    // remote side makes on it arrive in this process.
    Codecs.writeStrongBinder(data, callback);
    Parcel reply = transactAndReadException(10, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int subscribeToActiveMediaSession(ActiveMediaSessionListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(11, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int unsubscribeActiveMediaSession(ActiveMediaSessionListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // Binder keeps object identity across processes. Passing the instance used with
    // subscribeToActiveMediaSession gives the remote side the same binder it received then.
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(12, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int subscribeToMediaPlaybackState(MediaPlaybackStateListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(13, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int unsubscribeMediaPlaybackState(MediaPlaybackStateListener listener) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The same rule applies as for code 12: pass the instance that was given to
    // subscribeToMediaPlaybackState.
    Codecs.writeStrongBinder(data, listener);
    Parcel reply = transactAndReadException(14, data);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public int getUriFromToken(String token, TokenToUriCallback callback) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeString(token);
    // The token string goes before the callback binder.
    Codecs.writeStrongBinder(data, callback);
    Parcel reply = transactAndReadException(15, data);
    int result = reply.readInt();
    // Every method recycles its reply only after reading the result, since the parcel cannot be
    // read once it is back in the pool.
    reply.recycle();
    return result;
  }
}
