/*
 * Receives user playback commands for a media item: play, pause, skip, jump to a queue entry,
 * rating, custom action and volume change. The nested VolumeDirection enum pairs each direction
 * with its AudioManager adjust constant.
 */
package com.google.android.clockwork.home.media;

import android.media.AudioManager;
import android.media.Rating;
import android.os.Bundle;

public interface MediaControlListener {

  /** A {@link VolumeDirection} may be {@code RAISE}, {@code LOWER}, or {@code SAME}. */
  enum VolumeDirection {
    RAISE(AudioManager.ADJUST_RAISE),
    LOWER(AudioManager.ADJUST_LOWER),
    SAME(AudioManager.ADJUST_SAME);

    public final int audioManagerCommand;

    VolumeDirection(int audioManagerCommand) {
      this.audioManagerCommand = audioManagerCommand;
    }

    /**
     * Maps an AudioManager adjust constant back to a direction; any value other than ADJUST_RAISE
     * or ADJUST_LOWER, such as ADJUST_MUTE, yields SAME.
     */
    public static VolumeDirection forAudioManagerCommand(int audioManagerCommand) {
      if (audioManagerCommand == AudioManager.ADJUST_RAISE) {
        return RAISE;
      }

      if (audioManagerCommand == AudioManager.ADJUST_LOWER) {
        return LOWER;
      }

      return SAME;
    }
  }

  void onPlay();

  void onPause();

  void onSkipToNext();

  void onSkipToPrevious();

  void onSkipToQueueItem(final long queueListId);

  void onSetRating(final Rating rating);

  void onCustomAction(final String action, final Bundle extras);

  void onAdjustVolume(VolumeDirection volumeDirection);
}
