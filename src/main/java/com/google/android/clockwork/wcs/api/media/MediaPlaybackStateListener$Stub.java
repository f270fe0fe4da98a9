/*
 * Delivers one-way playback-state events to a local MediaPlaybackStateListener.
 * dispatchTransaction maps code 1 to onPlaying and code 2 to onPaused, decoding onPaused's three
 * booleans first. Neither case writes to reply, matching the proxy's one-way sends. asInterface
 * wraps a listener binder received from elsewhere so its holder can send these events.
 */
package com.google.android.clockwork.wcs.api.media;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

/** Receiving side of MediaPlaybackStateListener: reads each call in the order MediaPlaybackStateListener$Stub$Proxy writes it. */
public abstract class MediaPlaybackStateListener$Stub extends BaseStub implements MediaPlaybackStateListener {
  private static final String DESCRIPTOR = "com.google.android.clockwork.wcs.api.media.MediaPlaybackStateListener";

  /**
   * Must equal the literal codes 1 and 2 the proxy passes to transactOneway.
   */
  static final int TRANSACTION_onPlaying = 1;
  static final int TRANSACTION_onPaused = 2;

  public MediaPlaybackStateListener$Stub() {
    super(DESCRIPTOR);
  }

  /** Null for a null binder; the local object for a binder of this process; else a proxy. */
  public static MediaPlaybackStateListener asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
    if (iin instanceof MediaPlaybackStateListener) {
      return (MediaPlaybackStateListener) iin;
    }
    return new MediaPlaybackStateListener$Stub$Proxy(binder);
  }

  @Override
  protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    switch (code) {
      case TRANSACTION_onPlaying:
        {
          onPlaying();
          return true;
        }
      case TRANSACTION_onPaused:
        {
          // Read in the order written. Swapping two reads would, for example, deliver
          // isVerticalDock's value as hasCustomAction with no error raised.
          boolean hasCustomAction = Codecs.createBoolean(data);
          boolean isVerticalDock = Codecs.createBoolean(data);
          boolean supportsVolumeAdjustment = Codecs.createBoolean(data);
          enforceNoDataAvail(data);
          onPaused(hasCustomAction, isVerticalDock, supportsVolumeAdjustment);
          return true;
        }
      default:
        {
          return false;
        }
    }
  }
}
