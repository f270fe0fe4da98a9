/*
 * Receives one-way token-lookup results for a local TokenToUriCallback. dispatchTransaction reads
 * the token string, then either a Uri (code 1) or a failure-reason string (code 2), and calls
 * onUriAvailable or onFailure. No reply is written in either case. asInterface wraps the callback
 * binder, as MediaControlApi$Stub does for getUriFromToken.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import android.net.Uri;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of TokenToUriCallback: reads each call in the order TokenToUriCallback$Stub$Proxy writes it. */
public abstract class TokenToUriCallback$Stub extends BaseStub implements TokenToUriCallback {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.media.TokenToUriCallback";

  /**
   * Must match the literal codes 1 and 2 in TokenToUriCallback$Stub$Proxy.
   */
  static final int TRANSACTION_onUriAvailable = 1;
  static final int TRANSACTION_onFailure = 2;

  public TokenToUriCallback$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static TokenToUriCallback asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof TokenToUriCallback) {
      return (TokenToUriCallback) iin;
    }
    return new TokenToUriCallback$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onUriAvailable:
        {
          String token = data.readString();
          // Uri.CREATOR rebuilds the Uri that follows the token. It is read only for code 1, since
          // code 2 carries a second string in that place.
          Uri uri = (Uri) Codecs.createParcelable(data, Uri.CREATOR);
          enforceNoDataAvail(data);
          onUriAvailable(token, uri);
          return true;
        }
      case TRANSACTION_onFailure:
        {
          String token = data.readString();
          String failureReason = data.readString();
          enforceNoDataAvail(data);
          onFailure(token, failureReason);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
