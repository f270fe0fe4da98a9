package com.google.android.clockwork.wcs.api.media;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Listener of the playback state of the top media session: called one-way when it starts playing or pauses.
 */
public interface MediaPlaybackStateListener extends IInterface {
  void onPlaying() throws RemoteException;

  void onPaused(boolean hasCustomAction, boolean isVerticalDock, boolean supportsVolumeAdjustment) throws RemoteException;
}
