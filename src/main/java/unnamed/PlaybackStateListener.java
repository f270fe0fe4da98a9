/*
 * Tracks pauses for the paused-item timeout in MediaControlsController's onTick. A pause that is
 * neither from the user nor throttled sets paused and stamps the clock. Every other pause, and
 * playback, clears paused.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.client.media.MediaPlaybackStateListener;

/**
 * Listener for playback state changes.
 */
public final class PlaybackStateListener implements MediaPlaybackStateListener {
  final MediaControlsController controller;

  public PlaybackStateListener(MediaControlsController controller) {
    this.controller = controller;
  }

  @Override
  public final void onPaused(boolean fromUser, boolean isThrottled, boolean isTransient) {
    if (fromUser || isThrottled) {
      controller.paused = false;
    } else {
      controller.paused = true;
      controller.pausedAtMillis = controller.clock.getCreatedAt();
    }
  }

  @Override
  public final void onPlaying() {
    controller.paused = false;
  }
}
