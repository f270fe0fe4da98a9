/*
 * Turns each media control callback into a command for a MediaControlReceiver: play and pause
 * first update the receiver's play state and then send a key command, skips send a key command
 * only, and ratings, custom actions, volume and queue jumps are each packed into a fresh Bundle
 * under one key and sent as a media command.
 */
package com.google.android.clockwork.home.media;

import android.media.Rating;
import android.os.Bundle;

/**
 * Media control listener that forwards media actions as commands through a
 * {@link MediaControlReceiver}.
 */
public final class DefaultMediaControlListener implements MediaControlListener {
  private final MediaControlReceiver mediaControlReceiver;

  public DefaultMediaControlListener(MediaControlReceiver mediaControlReceiver) {
    this.mediaControlReceiver = mediaControlReceiver;
  }

  @Override
  public void onPlay() {
    mediaControlReceiver.updatePlayState(true);
    mediaControlReceiver.sendKeyCommand("play");
  }

  @Override
  public void onPause() {
    mediaControlReceiver.updatePlayState(false);
    mediaControlReceiver.sendKeyCommand("pause");
  }

  @Override
  public void onSkipToNext() {
    mediaControlReceiver.sendKeyCommand("next");
  }

  @Override
  public void onSkipToPrevious() {
    mediaControlReceiver.sendKeyCommand("previous");
  }

  @Override
  public void onSetRating(Rating rating) {
    // Any rating style other than thumb up/down is rejected with an exception before anything is
    // sent.
    if (!(rating.getRatingStyle() == Rating.RATING_THUMB_UP_DOWN)) {
      throw new IllegalArgumentException("Only thumb up/down ratings are supported.");
    }
    int newRating;
    // Thumb up maps to 1, a rated thumb down to -1 and an unrated rating to 0; for example a
    // thumb-down rating is rated but not thumb up, so it becomes -1.
    if (rating.isThumbUp()) {
      newRating = 1;
    } else if (rating.isRated()) {
      newRating = -1;
    } else {
      newRating = 0;
    }
    Bundle extras = new Bundle();
    extras.putInt("rating", newRating);
    mediaControlReceiver.sendMediaCommand(extras);
  }

  /**
   * Only the command name is forwarded; the extra Bundle passed in is not included in what is
   * sent.
   */
  @Override
  public void onCustomAction(String command, Bundle extra) {
    Bundle extras = new Bundle();
    extras.putString("custom_action", command);
    mediaControlReceiver.sendMediaCommand(extras);
  }

  @Override
  public void onAdjustVolume(MediaControlListener.VolumeDirection direction) {
    Bundle extras = new Bundle();
    // The direction's audioManagerCommand value is sent unchanged under the volume key.
    extras.putInt("volume", direction.audioManagerCommand);
    mediaControlReceiver.sendMediaCommand(extras);
  }

  @Override
  public void onSkipToQueueItem(long queueItemId) {
    Bundle extras = new Bundle();
    extras.putLong("play_id", queueItemId);
    mediaControlReceiver.sendMediaCommand(extras);
  }
}
