/*
 * Reports a token lookup's outcome to a remote TokenToUriCallback with one-way transactions. Code
 * 1 carries the token and its Uri, and code 2 carries the token and a failure reason. Both write
 * the token string first, and the stub reads it first in each case.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import android.net.Uri;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of TokenToUriCallback: writes each call in the order TokenToUriCallback$Stub reads it, with the same codes. Calls are one-way. */
public class TokenToUriCallback$Stub$Proxy extends BaseProxy implements TokenToUriCallback {
  public TokenToUriCallback$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.media.TokenToUriCallback");
  }

  @Override
  public void onUriAvailable(String token, Uri uri) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeString(token);
    // Written through Codecs.writeParcelable, paired on the stub with Codecs.createParcelable and
    // Uri.CREATOR.
    Codecs.writeParcelable(data, uri);
    transactOneway(1, data);
  }

  @Override
  public void onFailure(String token, String failureReason) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeString(token);
    data.writeString(failureReason);
    transactOneway(2, data);
  }
}
