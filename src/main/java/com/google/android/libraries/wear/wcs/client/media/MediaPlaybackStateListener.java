package com.google.android.libraries.wear.wcs.client.media;

/**
 * Listener interface that provides event callbacks for when an active Media Session's playback
 * state changes.
 *
 * <p>Note: These callbacks occur on the client's main thread, never on a remote binder
 * thread.
 */
public interface MediaPlaybackStateListener {

  /** Triggered when the device's media playback state is playing.*/
  void onPlaying();

  /** Triggered when the device's media playback state is paused.*/
  void onPaused(boolean isLocal, boolean retryNeeded, boolean openDeviceExists);
}
