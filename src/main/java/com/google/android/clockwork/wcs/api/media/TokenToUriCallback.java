package com.google.android.clockwork.wcs.api.media;

import android.os.IInterface;
import android.os.RemoteException;

import android.net.Uri;

/**
 * Callback of MediaControlApi.getUriFromToken: the uri for the token, or the reason it could not be resolved.
 */
public interface TokenToUriCallback extends IInterface {
  void onUriAvailable(String token, Uri uri) throws RemoteException;

  void onFailure(String token, String failureReason) throws RemoteException;
}
