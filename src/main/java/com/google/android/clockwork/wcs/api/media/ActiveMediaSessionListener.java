package com.google.android.clockwork.wcs.api.media;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

/**
 * Interface for a callback that listens to media session changes.
 */
public interface ActiveMediaSessionListener extends IInterface {

  void onActiveSessionChanged(MediaSessionInfo sessionInfo) throws RemoteException;

  /**
   * Both calls arrive one-way, so the service does not wait for the listener.
   */
  void onAllSessionsRemoved() throws RemoteException;
}
