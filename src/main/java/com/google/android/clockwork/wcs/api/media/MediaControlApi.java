/*
 * Declares the fifteen calls of the media service. MediaControlApi$Stub numbers them 1 to 15 in
 * this declaration order, and each returns an int that the stub writes after the no-exception
 * header.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IInterface;
import android.os.RemoteException;

import android.os.Bundle;

/**
 * Service of the media controls: transport and volume commands for the active media session, and listeners of the session and its playback state.
 */
public interface MediaControlApi extends IInterface {
  int getApiVersion() throws RemoteException;

  int play() throws RemoteException;

  int pause() throws RemoteException;

  int skipToNext() throws RemoteException;

  int skipToPrevious() throws RemoteException;

  int increaseVolume() throws RemoteException;

  int decreaseVolume() throws RemoteException;

  int performCustomAction(String mediaItemId, Bundle bundle) throws RemoteException;

  int enableAutoLaunch(boolean shouldAutoLaunch) throws RemoteException;

  /**
   * Callback and listener parameters reach implementations as null when the caller sent a null
   * binder, since each stub's asInterface maps null to null.
   */
  int requestActiveMediaSession(ActiveMediaSessionCallback callback) throws RemoteException;

  int subscribeToActiveMediaSession(ActiveMediaSessionListener listener) throws RemoteException;

  int unsubscribeActiveMediaSession(ActiveMediaSessionListener listener) throws RemoteException;

  int subscribeToMediaPlaybackState(MediaPlaybackStateListener listener) throws RemoteException;

  int unsubscribeMediaPlaybackState(MediaPlaybackStateListener listener) throws RemoteException;

  int getUriFromToken(String token, TokenToUriCallback callback) throws RemoteException;
}
