/*
 * Turns clicks from the media controls UI into MediaControlListener calls, choosing the action
 * from ControlButtonState's current value for each button. The owner assigns the public listener,
 * volume callback and custom action names before clicks arrive. Each handler logs and returns
 * false when no listener is set or the button's state maps to no action, and returns true after
 * dispatching. Toggling play/pause also resets the manager's top-item playing state.
 */
package com.google.android.clockwork.home.media;

import android.media.Rating;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

/**
 * Handles click interactions for elements in the media contents UI. Converts click interactions to
 * actions that are passed into the {@link MediaControlListener}.
 */
public final class MediaInteractionCallback {
  public final ControlButtonState controlButtonState;

  private final MediaControlManager mediaControlManager;

  /**
   * Action names passed to onCustomAction; they stay empty strings until assigned.
   */
  public String customActionZero = "";
  public String customActionOne = "";

  public MediaControlListener mediaControlListener;
  public OnVolumeChangeCallback volumeChangeCallback;

  MediaInteractionCallback(
      ControlButtonState controlButtonState, MediaControlManager mediaControlManager) {
    this.controlButtonState = controlButtonState;
    this.mediaControlManager = mediaControlManager;
  }

  final boolean onTogglePlayPause() {
    if (mediaControlListener == null) {
      Log.e(
          "MediaInteractCallback",
          "attempting to toggle play pause with an undefined media control listener");
      return false;
    }

    // Clear the top item's play state before sending the command.
    ThreadUtils.checkOnMainThread();
    mediaControlManager.topItemPlayingState = MediaItemData$PlayingState.STATE_UNKNOWN;
    // A value of 2 sends play and 3 sends pause. Any other value still leaves topItemPlayingState
    // reset to STATE_UNKNOWN but sends nothing.
    switch (controlButtonState.playPauseButton_) {
      case 2:
        mediaControlListener.onPlay();
        return true;
      case 3:
        mediaControlListener.onPause();
        return true;
      default:
        Log.e(
            "MediaInteractCallback",
            "attempting to toggle play pause with unknown current play state");
        return false;
    }
  }

  final boolean onClickUpperLeft() {
    if (mediaControlListener == null) {
      Log.e(
          "MediaInteractCallback",
          "attempting to click upper left button with an undefined media control listener");
      return false;
    }

    // Switches on the enum's ordinal: 1 skips back, 2 sends customActionZero, 3 rates thumbs up, 4
    // clears to an unrated thumb rating. Ordinal 0 and any other ordinal log and return false.
    switch (controlButtonState.upperLeftButton.ordinal()) {
      case 1:
        mediaControlListener.onSkipToPrevious();
        return true;
      case 2:
        mediaControlListener.onCustomAction(customActionZero, null);
        return true;
      case 3:
        mediaControlListener.onSetRating(Rating.newThumbRating(true));
        return true;
      case 4:
        mediaControlListener.onSetRating(Rating.newUnratedRating(Rating.RATING_THUMB_UP_DOWN));
        return true;
      default:
        Log.e(
            "MediaInteractCallback", "attempted to click on upper left button with undefined action");
        return false;
    }
  }

  final boolean onClickUpperRight() {
    if (mediaControlListener == null) {
      Log.e(
          "MediaInteractCallback",
          "attempting to click on upper right button with an undefined media control listener");
      return false;
    }

    // An int state: 2 skips forward, 3 sends customActionZero, 4 sends customActionOne, 5 rates
    // thumbs down, 6 clears to an unrated thumb rating.
    switch (controlButtonState.upperRightButton_) {
      case 2:
        mediaControlListener.onSkipToNext();
        return true;
      case 3:
        mediaControlListener.onCustomAction(customActionZero, null);
        return true;
      case 4:
        mediaControlListener.onCustomAction(customActionOne, null);
        return true;
      case 5:
        mediaControlListener.onSetRating(Rating.newThumbRating(false));
        return true;
      case 6:
        mediaControlListener.onSetRating(Rating.newUnratedRating(Rating.RATING_THUMB_UP_DOWN));
        return true;
      default:
        Log.e(
            "MediaInteractCallback",
            "attempted to click on upper right button with undefined action");
        return false;
    }
  }

  final boolean onClickVolumeDown() {
    if (mediaControlListener == null) {
      Log.e(
          "MediaInteractCallback",
          "attempting to click on volume down button with an undefined media control listener");
      return false;
    }

    // volumeChangeCallback is called without a null check, so it must be set whenever the listener
    // is. It is notified before the volume command is sent.
    volumeChangeCallback.onVolumeChanged();
    mediaControlListener.onAdjustVolume(MediaControlListener.VolumeDirection.LOWER);
    return true;
  }

  final boolean onClickVolumeUp() {
    if (mediaControlListener == null) {
      Log.e(
          "MediaInteractCallback",
          "attempting to click on volume up button with an undefined media control listener");
      return false;
    }

    volumeChangeCallback.onVolumeChanged();
    mediaControlListener.onAdjustVolume(MediaControlListener.VolumeDirection.RAISE);
    return true;
  }
}
