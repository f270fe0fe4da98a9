/*
 * Turns incoming binder transactions into calls on a MediaControlApi implementation. A subclass
 * supplies the fifteen methods. dispatchTransaction picks one by transaction code, reads its
 * arguments from the data parcel in a fixed order, calls it and writes the int result into the
 * reply. asInterface works the other way: it gives callers a MediaControlApi for a binder.
 * Callback and listener arguments arrive as binders and are wrapped through the asInterface of
 * their own $Stub type, so the implementation gets objects it can call back on.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.os.Bundle;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of MediaControlApi: reads each call in the order MediaControlApi$Stub$Proxy writes it. */
public abstract class MediaControlApi$Stub extends BaseStub implements MediaControlApi {
  /**
   * Passed to BaseStub and to queryLocalInterface, so a binder owned by a stub of this class is
   * found under this same name.
   */
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.media.MediaControlApi";

  /**
   * Codes follow the declaration order of MediaControlApi, 1 to 15. The calling side must send the
   * same number for each method, so inserting a code in the middle shifts every later call onto
   * the wrong method.
   */
  static final int TRANSACTION_getApiVersion = 1;
  static final int TRANSACTION_play = 2;
  static final int TRANSACTION_pause = 3;
  static final int TRANSACTION_skipToNext = 4;
  static final int TRANSACTION_skipToPrevious = 5;
  static final int TRANSACTION_increaseVolume = 6;
  static final int TRANSACTION_decreaseVolume = 7;
  static final int TRANSACTION_performCustomAction = 8;
  static final int TRANSACTION_enableAutoLaunch = 9;
  static final int TRANSACTION_requestActiveMediaSession = 10;
  static final int TRANSACTION_subscribeToActiveMediaSession = 11;
  static final int TRANSACTION_unsubscribeActiveMediaSession = 12;
  static final int TRANSACTION_subscribeToMediaPlaybackState = 13;
  static final int TRANSACTION_unsubscribeMediaPlaybackState = 14;
  static final int TRANSACTION_getUriFromToken = 15;

  public MediaControlApi$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static MediaControlApi asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    // The instanceof check keeps a local object of some other type from being cast.
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof MediaControlApi) {
      return (MediaControlApi) iin;
    }
    // A new proxy is made on each call, so two calls with the same remote binder give two distinct
    // objects.
    return new MediaControlApi$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_getApiVersion:
        {
          int result = getApiVersion();
          // The no-exception header goes before the result, the layout a reader expects when it
          // checks for an exception and then reads an int. If the implementation throws, nothing
          // has been written to reply yet.
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_play:
        {
          int result = play();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_pause:
        {
          int result = pause();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_skipToNext:
        {
          int result = skipToNext();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_skipToPrevious:
        {
          int result = skipToPrevious();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_increaseVolume:
        {
          int result = increaseVolume();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_decreaseVolume:
        {
          int result = decreaseVolume();
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_performCustomAction:
        {
          // Arguments are read in the order written, the id string and then the Bundle. Reading
          // them the other way round would parse the string's bytes as a Bundle.
          String mediaItemId = data.readString();
          Bundle bundle = (Bundle) Codecs.createParcelable(data, Bundle.CREATOR);
          // Runs only after every argument is read, so any leftover-data check covers the whole
          // call; the no-argument cases above do not call it.
          enforceNoDataAvail(data);
          int result = performCustomAction(mediaItemId, bundle);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_enableAutoLaunch:
        {
          boolean shouldAutoLaunch = Codecs.createBoolean(data);
          enforceNoDataAvail(data);
          int result = enableAutoLaunch(shouldAutoLaunch);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_requestActiveMediaSession:
        {
          // A null binder yields a null callback, and a binder from this process yields the
          // caller's own object with no proxy between.
          ActiveMediaSessionCallback callback = ActiveMediaSessionCallback$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = requestActiveMediaSession(callback);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_subscribeToActiveMediaSession:
        {
          ActiveMediaSessionListener listener = ActiveMediaSessionListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = subscribeToActiveMediaSession(listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_unsubscribeActiveMediaSession:
        {
          // Each transaction builds its own proxy for a remote listener. The object handed to
          // unsubscribeActiveMediaSession is therefore a different Java object from the one
          // subscribeToActiveMediaSession got, and reference equality between them does not hold.
          ActiveMediaSessionListener listener = ActiveMediaSessionListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = unsubscribeActiveMediaSession(listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_subscribeToMediaPlaybackState:
        {
          MediaPlaybackStateListener listener = MediaPlaybackStateListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = subscribeToMediaPlaybackState(listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_unsubscribeMediaPlaybackState:
        {
          MediaPlaybackStateListener listener = MediaPlaybackStateListener$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = unsubscribeMediaPlaybackState(listener);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      case TRANSACTION_getUriFromToken:
        {
          // The token string is read before the callback binder, the order the two are written in.
          String token = data.readString();
          TokenToUriCallback callback = TokenToUriCallback$Stub.asInterface(data.readStrongBinder());
          enforceNoDataAvail(data);
          int result = getUriFromToken(token, callback);
          reply.writeNoException();
          reply.writeInt(result);
          return true;
        }
      // Codes outside 1 to 15 land here: nothing is read from data or written to reply, and false
      // is returned.
      default:
        {
          return false;
        }
    }
  }
}
