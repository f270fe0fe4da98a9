/*
 * Turns the top-ranked media item into the state of a media control card: a play/pause button and
 * two upper corner buttons. On the calling thread it reads the item from the manager, picks a
 * value for each button, and hands the item's listener and custom action strings to the
 * interaction callback. It then posts one block to the root view that applies artwork, text, icons
 * and labels. The button choices live in a shared ControlButtonState, and the two custom action
 * fields are reassigned on every load.
 */
package com.google.android.clockwork.home.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.google.android.wearable.app.R;

/**
 * Icons and labels are resolved once at construction, and each load only picks among them and the
 * item's own custom action icons.
 */
public final class MediaControl {
  public final MediaControlManager mediaControlManager;
  public final MediaControlUi mediaControlUi;
  private final MediaInteractionCallback mediaInteractionCallback;
  public final ControlButtonState controlButtonState;
  public final OnAllItemsDeletedCallback itemsDeletedCallback;

  // Drawable Resources
  public final Drawable previousDrawable;
  public final Drawable nextDrawable;
  public final Drawable thumbsDownUnselectedDrawable;
  public final Drawable thumbsDownSelectedDrawable;
  public final Drawable thumbsUpUnselectedDrawable;
  public final Drawable thumbsUpSelectedDrawable;

  // String Resources
  public final String previousLabel;
  public final String nextLabel;
  public final String thumbsDownUnselectedLabel;
  public final String thumbsDownSelectedLabel;
  public final String thumbsUpUnselectedLabel;
  public final String thumbsUpSelectedLabel;

  /**
   * Hold the item's first two custom actions from the latest load; either is null when the item
   * has fewer actions.
   */
  public CustomActionData customActionZero;
  public CustomActionData customActionOne;

  /**
   * Each resource field is final and set here, so the resources the context returns at
   * construction are used for the object's whole life.
   */
  MediaControl(
      Context context,
      MediaControlManager mediaControlManager,
      MediaControlUi mediaControlUi,
      MediaInteractionCallback callback,
      ControlButtonState controlButtonState,
      OnAllItemsDeletedCallback itemsDeletedCallback) {
    this.mediaControlManager = mediaControlManager;
    mediaInteractionCallback = callback;
    this.mediaControlUi = mediaControlUi;
    this.controlButtonState = controlButtonState;
    this.itemsDeletedCallback = itemsDeletedCallback;

    previousDrawable = context.getDrawable(R.drawable.ic_stream_media_previous);
    nextDrawable = context.getDrawable(R.drawable.ic_stream_media_next);
    thumbsDownUnselectedDrawable =
        context.getDrawable(R.drawable.ic_full_thumbsdown_unselected);
    thumbsDownSelectedDrawable = context.getDrawable(R.drawable.ic_full_thumbsdown_selected);
    thumbsUpUnselectedDrawable = context.getDrawable(R.drawable.ic_full_thumbsup_unselected);
    thumbsUpSelectedDrawable = context.getDrawable(R.drawable.ic_full_thumbsup_selected);

    previousLabel = context.getString(R.string.av_previous);
    nextLabel = context.getString(R.string.av_next);
    thumbsDownUnselectedLabel = context.getString(R.string.av_thumbs_down_unselected);
    thumbsDownSelectedLabel = context.getString(R.string.av_thumbs_down_selected);
    thumbsUpUnselectedLabel = context.getString(R.string.av_thumbs_up_unselected);
    thumbsUpSelectedLabel = context.getString(R.string.av_thumbs_up_selected);
  }

  /** Asynchronously pulls data off of the highest ranking media item and loads it into the UI. */
  final void loadTopRankedMediaItem() {
    // When no item is ranked, the method only logs an error, and the UI and callback keep whatever
    // the previous load gave them.
    MediaItemData mediaItemData = mediaControlManager.getTopRankedMediaData();
    if (mediaItemData != null) {
      // The button shows the action a tap would take: a paused item gets PLAY_ and a playing item
      // gets PAUSE_. Any other playing state hides the button.
      if (mediaItemData.playingState.equals(MediaItemData$PlayingState.STATE_PAUSED)) {
        controlButtonState.playPauseButton_ = ControlButtonState$PlayPauseButton.PLAY_;
      } else if (mediaItemData.playingState.equals(MediaItemData$PlayingState.STATE_PLAYING)) {
        controlButtonState.playPauseButton_ = ControlButtonState$PlayPauseButton.PAUSE_;
      } else {
        controlButtonState.playPauseButton_ = ControlButtonState$PlayPauseButton.NONE_2;
      }

      final boolean supportsPrevious = mediaItemData.supportsPrevious;
      final boolean supportsNext = mediaItemData.supportsNext;
      final boolean reserveSpaceForPrevious = mediaItemData.reserveSpaceForPrevious;
      final boolean reserveSpaceForNext = mediaItemData.reserveSpaceForNext;
      final int numberOfCustomActions = mediaItemData.getNumberOfCustomActions();

      // Set when either corner is given to transport or custom actions; only when it stays false
      // do the corners fall back to thumb rating buttons.
      boolean isCustomLayout = false;
      // The upper-left slot is chosen in this order: previous, then reserved space, then the first
      // custom action.
      if (supportsPrevious) {
        controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.PREVIOUS;
        isCustomLayout = true;
      } else if (reserveSpaceForPrevious) {
        // This means we provide the same layout as the case above and just don't show the button.
        controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.NONE;
        isCustomLayout = true;
      } else if (numberOfCustomActions > 0) {
        controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.CUSTOM_ZERO;
        isCustomLayout = true;
      } else {
        controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.NONE;
      }
      // Tells the right slot whether the left slot already shows custom action zero, so the same
      // action is never shown twice.
      final boolean useUpperLeft =
          controlButtonState.upperLeftButton.equals(
              ControlButtonState$UpperLeftButton.CUSTOM_ZERO);

      // For example, with no previous or next and two custom actions, the left gets CUSTOM_ZERO
      // and the right gets CUSTOM_ONE_. With supportsPrevious and one custom action, the left gets
      // PREVIOUS and the right gets CUSTOM_ZERO_. With one custom action and nothing else, the
      // left gets CUSTOM_ZERO and the right stays NONE_3.
      if (supportsNext) {
        controlButtonState.upperRightButton_ = ControlButtonState$UpperRightButton.NEXT_;
        isCustomLayout = true;
      } else if (reserveSpaceForNext) {
        // This means we provide the same layout as the case above and just don't show the button.
        controlButtonState.upperRightButton_ = ControlButtonState$UpperRightButton.NONE_3;
        isCustomLayout = true;
      } else if (!useUpperLeft && numberOfCustomActions > 0) {
        controlButtonState.upperRightButton_ = ControlButtonState$UpperRightButton.CUSTOM_ZERO_;
        isCustomLayout = true;
      } else if (useUpperLeft && numberOfCustomActions > 1) {
        controlButtonState.upperRightButton_ = ControlButtonState$UpperRightButton.CUSTOM_ONE_;
        isCustomLayout = true;
      } else {
        controlButtonState.upperRightButton_ = ControlButtonState$UpperRightButton.NONE_3;
      }

      // Reached only when the item offers no previous, next, reserved space or custom action, so
      // both corners are free for rating buttons.
      if (!isCustomLayout) {
        if (mediaItemData.rating.equals(MediaItemData$ThumbRating.RATING_NOT_THUMBS)) {
          controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.NONE;
          controlButtonState.upperRightButton_ = ControlButtonState$UpperRightButton.NONE_3;
        } else if (mediaItemData.rating.equals(MediaItemData$ThumbRating.RATING_THUMBS_UP)) {
          controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.THUMBS_UP_SELECTED;
          controlButtonState.upperRightButton_ = ControlButtonState$UpperRightButton.THUMBS_DOWN_UNSELECTED_;
        } else if (mediaItemData.rating.equals(MediaItemData$ThumbRating.RATING_THUMBS_DOWN)) {
          controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.THUMBS_UP_UNSELECTED;
          controlButtonState.upperRightButton_ = ControlButtonState$UpperRightButton.THUMBS_DOWN_SELECTED_;
        } else {
          controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.THUMBS_UP_UNSELECTED;
          controlButtonState.upperRightButton_ = ControlButtonState$UpperRightButton.THUMBS_DOWN_UNSELECTED_;
        }
      }

      // Taps on the buttons go through the interaction callback, which from here on reaches the
      // listener of this item.
      mediaInteractionCallback.mediaControlListener = mediaItemData.mediaControlListener;

      // Indexes 0 and 1 match CUSTOM_ZERO/CUSTOM_ZERO_ and CUSTOM_ONE_, the only custom slots the
      // layout has.
      customActionZero = mediaItemData.getCustomActionAt(0);
      customActionOne = mediaItemData.getCustomActionAt(1);

      // The callback gets only each action's action string; the icon and name are used further
      // down for display.
      mediaInteractionCallback.customActionZero = customActionZero != null ? customActionZero.action
          : "";
      mediaInteractionCallback.customActionOne = customActionOne != null ? customActionOne.action
          : "";

      // Local copies are needed because the fields can be reassigned by a later load before the
      // posted block runs.
      final int playPauseButton = controlButtonState.playPauseButton_;
      final ControlButtonState$UpperLeftButton upperLeftButton = controlButtonState.upperLeftButton;
      final int upperRightButton = controlButtonState.upperRightButton_;
      final CustomActionData actionZero = customActionZero;
      final CustomActionData actionOne = customActionOne;

      // Post our UI updates to the UI thread, where UI things are expected to be done.
      mediaControlUi.rootView.post(
          () -> {
            // The posted block uses the button state and custom actions captured when it was
            // posted, so all of them describe the same item.
            mediaControlUi.albumArtView.setImageDrawable(mediaItemData.albumArt);
            mediaControlUi.artistView.setText(mediaItemData.artistName);
            mediaControlUi.songView.setText(mediaItemData.songTitle);

            // The play/pause button states are int constants rather than enum values, so the cases
            // use qualified constant names.
            switch (playPauseButton) {
              case ControlButtonState$PlayPauseButton.PLAY_:
              mediaControlUi.playPauseButton.setImageDrawable(mediaControlUi.playDrawable);
              mediaControlUi.playPauseButton.setAmbientDrawable(
                  mediaControlUi.playAmbientDrawable);
              mediaControlUi.playPauseButton.setContentDescription(mediaControlUi.playLabel);
              mediaControlUi.playPauseButton.setVisibility(View.VISIBLE);
              break;
            case ControlButtonState$PlayPauseButton.PAUSE_:
              mediaControlUi.playPauseButton.setImageDrawable(mediaControlUi.pauseDrawable);
              mediaControlUi.playPauseButton.setAmbientDrawable(
                  mediaControlUi.pauseAmbientDrawable);
              mediaControlUi.playPauseButton.setContentDescription(mediaControlUi.pauseLabel);
              mediaControlUi.playPauseButton.setVisibility(View.VISIBLE);
              break;
            // When hidden, the button also loses its drawables, and GONE lets it take up no layout
            // space.
            case ControlButtonState$PlayPauseButton.NONE_2:
            default:
              mediaControlUi.playPauseButton.setImageDrawable(null);
              mediaControlUi.playPauseButton.setAmbientDrawable(null);
              mediaControlUi.playPauseButton.setVisibility(View.GONE);
          }

              switch (upperLeftButton) {
                case PREVIOUS:
                  mediaControlUi.setUpperLeft(previousDrawable, previousLabel);
                  break;
                // Uses the icon and name of the custom action captured at post time, the same one
                // whose action string the callback got.
                case CUSTOM_ZERO:
                  mediaControlUi.setUpperLeft(actionZero.icon, actionZero.name);
                  break;
                case THUMBS_UP_UNSELECTED:
                  mediaControlUi.setUpperLeft(thumbsUpUnselectedDrawable, thumbsUpUnselectedLabel);
                  break;
                case THUMBS_UP_SELECTED:
                  mediaControlUi.setUpperLeft(thumbsUpSelectedDrawable, thumbsUpSelectedLabel);
                  break;
                // NONE covers both an empty slot and a slot reserved for previous; in both cases
                // the corner shows no icon and an empty label.
                case NONE:
                default:
                  mediaControlUi.setUpperLeft(null, "");
                  break;
              }

          // Each choice of the right slot uses the same drawable and label pairs as the left slot,
          // with next and thumbs down in place of previous and thumbs up.
          switch (upperRightButton) {
            case ControlButtonState$UpperRightButton.NEXT_:
              mediaControlUi.setUpperRight(nextDrawable, nextLabel);
              break;
            case ControlButtonState$UpperRightButton.CUSTOM_ZERO_:
              mediaControlUi.setUpperRight(actionZero.icon, actionZero.name);
              break;
            // CUSTOM_ONE_ is chosen only when the left slot shows custom action zero and the item
            // has at least two actions.
            case ControlButtonState$UpperRightButton.CUSTOM_ONE_:
              mediaControlUi.setUpperRight(actionOne.icon, actionOne.name);
              break;
            case ControlButtonState$UpperRightButton.THUMBS_DOWN_UNSELECTED_:
              mediaControlUi.setUpperRight(thumbsDownUnselectedDrawable,
                  thumbsDownUnselectedLabel);
              break;
            case ControlButtonState$UpperRightButton.THUMBS_DOWN_SELECTED_:
              mediaControlUi.setUpperRight(thumbsDownSelectedDrawable,
                  thumbsDownSelectedLabel);
              break;
            // NONE_3 is used both for an empty slot and for a slot reserved for next, so the
            // corner shows nothing.
            case ControlButtonState$UpperRightButton.NONE_3:
            default:
              mediaControlUi.setUpperRight(null, "");
              break;
          }
        });
    } else {
      // Only a log line is written, and the method returns without touching button state, callback
      // or UI.
      Log.e("MediaControl", "attempting to load MediaControl for non-existent MediaItemData object");
    }
  }
}
