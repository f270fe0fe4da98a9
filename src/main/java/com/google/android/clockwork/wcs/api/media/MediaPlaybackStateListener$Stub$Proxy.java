/*
 * Sends playback-state events to a remote MediaPlaybackStateListener as one-way transactions 1 and
 * 2. Each method writes its arguments after the interface token and hands the parcel to
 * transactOneway without reading a reply.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.android.aidl.Codecs;

/** Client side of MediaPlaybackStateListener: writes each call in the order MediaPlaybackStateListener$Stub reads it, with the same codes. Calls are one-way. */
public class MediaPlaybackStateListener$Stub$Proxy extends BaseProxy implements MediaPlaybackStateListener {
  public MediaPlaybackStateListener$Stub$Proxy(IBinder remote) {
    super(remote, "com.google.android.clockwork.wcs.api.media.MediaPlaybackStateListener");
  }

  @Override
  public void onPlaying() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    transactOneway(1, data);
  }

  @Override
  public void onPaused(boolean hasCustomAction, boolean isVerticalDock, boolean supportsVolumeAdjustment) throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // The three booleans go in parameter order and the stub reads them by position. onPaused(true,
    // false, true) keeps its meaning only while both orders stay the same.
    Codecs.writeBoolean(data, hasCustomAction);
    Codecs.writeBoolean(data, isVerticalDock);
    Codecs.writeBoolean(data, supportsVolumeAdjustment);
    transactOneway(2, data);
  }
}
