/*
 * Server-side dispatcher for ThirdPartyMediaControlApi. dispatchTransaction switches on the
 * transaction code and reads that call's arguments from the incoming parcel in a fixed order. It
 * turns any callback or listener binders into proxies and invokes the matching abstract method,
 * which a subclass implements. Each handled call replies with a no-exception header followed by
 * one int, and unrecognised codes return false without writing a reply.
 */
package com.google.android.clockwork.wcs.media.thirdpartyapi.contract;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class ThirdPartyMediaControlApi$Stub extends BaseStub implements ThirdPartyMediaControlApi {
  @Override
  protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
    ImageTokenUriCallback$Stub$Proxy imageTokenUriCallback = null;
    MediaSessionListCallback$Stub$Proxy callback = null;
    MediaSessionListListener$Stub$Proxy listener = null;
    int result;
    // Arguments must be read in exactly the order the caller wrote them; reading one out of order
    // would misparse every later value in the parcel.
    switch (code) {
      case 1:
        // getApiVersion returns nothing, so the reply always carries the constant 1 whatever the
        // implementation does.
        getApiVersion();
        out.writeNoException();
        out.writeInt(1);
        return true;
      case 2:
        IBinder callbackBinder = in.readStrongBinder();
        // A null binder leaves callback null, and it is passed on as null. Otherwise the local
        // interface is reused only when it is already this proxy type, and any other binder is
        // wrapped in a new proxy.
        if (callbackBinder != null) {
          IInterface callbackInterface = callbackBinder.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListCallback");
          if (callbackInterface instanceof MediaSessionListCallback$Stub$Proxy) {
            callback = (MediaSessionListCallback$Stub$Proxy) callbackInterface;
          } else {
            callback = new MediaSessionListCallback$Stub$Proxy(callbackBinder);
          }
        }
        result = requestMediaSessions(callback);
        break;
      case 3:
        IBinder registerCallbackBinder = in.readStrongBinder();
        if (registerCallbackBinder == null) {
          callback = null;
        } else {
          IInterface registerCallbackInterface = registerCallbackBinder.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListCallback");
          if (registerCallbackInterface instanceof MediaSessionListCallback$Stub$Proxy) {
            callback = (MediaSessionListCallback$Stub$Proxy) registerCallbackInterface;
          } else {
            callback = new MediaSessionListCallback$Stub$Proxy(registerCallbackBinder);
          }
        }
        // The listener binder follows the callback binder in the parcel, so it is read second.
        IBinder registerListenerBinder = in.readStrongBinder();
        if (registerListenerBinder != null) {
          IInterface registerListenerInterface = registerListenerBinder.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListListener");
          if (registerListenerInterface instanceof MediaSessionListListener$Stub$Proxy) {
            listener = (MediaSessionListListener$Stub$Proxy) registerListenerInterface;
          } else {
            listener = new MediaSessionListListener$Stub$Proxy(registerListenerBinder);
          }
        }
        result = requestMediaSessionsAndRegisterListener(callback, listener);
        break;
      case 4:
        IBinder unregisterListenerBinder = in.readStrongBinder();
        if (unregisterListenerBinder != null) {
          IInterface unregisterListenerInterface = unregisterListenerBinder.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.MediaSessionListListener");
          if (unregisterListenerInterface instanceof MediaSessionListListener$Stub$Proxy) {
            listener = (MediaSessionListListener$Stub$Proxy) unregisterListenerInterface;
          } else {
            listener = new MediaSessionListListener$Stub$Proxy(unregisterListenerBinder);
          }
        }
        result = unregisterMediaSessionListListener(listener);
        break;
      case 5:
        // The session id and image token are read as strings before the callback binder, which
        // matches the order they were written in.
        String sessionId = in.readString();
        String imageToken = in.readString();
        IBinder imageCallbackBinder = in.readStrongBinder();
        if (imageCallbackBinder != null) {
          IInterface imageCallbackInterface = imageCallbackBinder.queryLocalInterface("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.ImageTokenUriCallback");
          if (imageCallbackInterface instanceof ImageTokenUriCallback$Stub$Proxy) {
            imageTokenUriCallback = (ImageTokenUriCallback$Stub$Proxy) imageCallbackInterface;
          } else {
            imageTokenUriCallback = new ImageTokenUriCallback$Stub$Proxy(imageCallbackBinder);
          }
        }
        result = requestContentUriForImageToken(sessionId, imageToken, imageTokenUriCallback);
        break;
      case 6:
        // Codes 6 to 11 each read a single string and pass it straight to the matching control
        // method.
        result = play(in.readString());
        break;
      case 7:
        result = pause(in.readString());
        break;
      case 8:
        result = increaseVolume(in.readString());
        break;
      case 9:
        result = decreaseVolume(in.readString());
        break;
      case 10:
        result = skipToNext(in.readString());
        break;
      case 11:
        result = skipToPrevious(in.readString());
        break;
      case 12:
        String sessionToken = in.readString();
        String actionId = in.readString();
        // The Bundle is decoded through Codecs with Bundle.CREATOR, after both strings have been
        // read.
        Bundle customActionBundle = (Bundle) Codecs.createParcelable(in, Bundle.CREATOR);
        result = performCustomAction(sessionToken, actionId, customActionBundle);
        break;
      default:
        return false;
    }
    // Every case that breaks out of the switch has assigned result, and that int is written after
    // the no-exception header.
    out.writeNoException();
    out.writeInt(result);
    return true;
  }

  /**
   * Passes the interface descriptor to BaseStub; client proxies for this interface use the same
   * string.
   */
  public ThirdPartyMediaControlApi$Stub() {
    super("com.google.android.clockwork.wcs.media.thirdpartyapi.contract.ThirdPartyMediaControlApi");
  }
}
