package com.google.android.clockwork.wcs.api.media;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.wear.wcs.contract.media.MediaSessionInfo;

/**
 * Interface for a callback that provides the active media session.
 */
public interface ActiveMediaSessionCallback extends IInterface {

  /**
   * This is delivered one-way, so the service does not wait for it to return.
   */
  void onActiveMediaSessionLoaded(MediaSessionInfo sessionInfo) throws RemoteException;
}
