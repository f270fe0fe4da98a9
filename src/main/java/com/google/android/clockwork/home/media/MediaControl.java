package com.google.android.clockwork.home.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.google.android.wearable.app.R;

/**
 * Binds the top-ranked media item to the media controls: it picks which button fills each slot,
 * then applies that choice to the views on the UI thread.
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

  public CustomActionData customActionZero;
  public CustomActionData customActionOne;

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

    // Drawables and labels are resolved once here, so each load only chooses among them.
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
    // The button choice and callback wiring happen on the calling thread. Only the view updates
    // are posted.
    MediaItemData mediaItemData = mediaControlManager.getTopRankedMediaData();
    if (mediaItemData != null) {
      // The button shows the action available, so a paused item gets PLAY. Any state other than
      // paused or playing hides the button.
      if (mediaItemData.playingState.equals(MediaItemData$PlayingState.STATE_PAUSED)) {
        controlButtonState.playPauseButton = ControlButtonState$PlayPauseButton.PLAY;
      } else if (mediaItemData.playingState.equals(MediaItemData$PlayingState.STATE_PLAYING)) {
        controlButtonState.playPauseButton = ControlButtonState$PlayPauseButton.PAUSE;
      } else {
        controlButtonState.playPauseButton = ControlButtonState$PlayPauseButton.NONE;
      }

      final boolean supportsPrevious = mediaItemData.supportsPrevious;
      final boolean supportsNext = mediaItemData.supportsNext;
      final boolean reserveSpaceForPrevious = mediaItemData.reserveSpaceForPrevious;
      final boolean reserveSpaceForNext = mediaItemData.reserveSpaceForNext;
      final int numberOfCustomActions = mediaItemData.getNumberOfCustomActions();

      boolean isCustomLayout = false;
      // Upper-left priority is previous, then reserved space, then the first custom action, then
      // empty.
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
      // Tracks whether custom action 0 is already shown on the left, so the right slot does not
      // show it twice.
      final boolean useUpperLeft =
          controlButtonState.upperLeftButton.equals(
              ControlButtonState$UpperLeftButton.CUSTOM_ZERO);

      // Upper-right priority is next, then reserved space, then the first custom action not
      // already on the left, then empty. For example, with two custom actions and neither previous
      // nor next, the left gets action 0 and the right gets action 1. With one custom action and
      // only previous supported, the left shows previous and the right shows action 0.
      if (supportsNext) {
        controlButtonState.upperRightButton = ControlButtonState$UpperRightButton.NEXT;
        isCustomLayout = true;
      } else if (reserveSpaceForNext) {
        // This means we provide the same layout as the case above and just don't show the button.
        controlButtonState.upperRightButton = ControlButtonState$UpperRightButton.NONE;
        isCustomLayout = true;
      } else if (!useUpperLeft && numberOfCustomActions > 0) {
        controlButtonState.upperRightButton = ControlButtonState$UpperRightButton.CUSTOM_ZERO;
        isCustomLayout = true;
      } else if (useUpperLeft && numberOfCustomActions > 1) {
        controlButtonState.upperRightButton = ControlButtonState$UpperRightButton.CUSTOM_ONE;
        isCustomLayout = true;
      } else {
        controlButtonState.upperRightButton = ControlButtonState$UpperRightButton.NONE;
      }

      // Thumbs ratings appear only when neither slot holds a transport button, a custom action or
      // reserved space. Thumbs up goes on the left and thumbs down on the right. The selected one
      // matches the rating, and any other rating value shows both unselected.
      if (!isCustomLayout) {
        if (mediaItemData.rating.equals(MediaItemData$ThumbRating.RATING_NOT_THUMBS)) {
          controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.NONE;
          controlButtonState.upperRightButton = ControlButtonState$UpperRightButton.NONE;
        } else if (mediaItemData.rating.equals(MediaItemData$ThumbRating.RATING_THUMBS_UP)) {
          controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.THUMBS_UP_SELECTED;
          controlButtonState.upperRightButton = ControlButtonState$UpperRightButton.THUMBS_DOWN_UNSELECTED;
        } else if (mediaItemData.rating.equals(MediaItemData$ThumbRating.RATING_THUMBS_DOWN)) {
          controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.THUMBS_UP_UNSELECTED;
          controlButtonState.upperRightButton = ControlButtonState$UpperRightButton.THUMBS_DOWN_SELECTED;
        } else {
          controlButtonState.upperLeftButton = ControlButtonState$UpperLeftButton.THUMBS_UP_UNSELECTED;
          controlButtonState.upperRightButton = ControlButtonState$UpperRightButton.THUMBS_DOWN_UNSELECTED;
        }
      }

      // Rewired on every load, so interactions reach the item now on top.
      mediaInteractionCallback.mediaControlListener = mediaItemData.mediaControlListener;

      customActionZero = mediaItemData.getCustomActionAt(0);
      customActionOne = mediaItemData.getCustomActionAt(1);

      // When a slot has no action, the callback gets an empty string rather than null.
      mediaInteractionCallback.customActionZero = customActionZero != null ? customActionZero.action
          : "";
      mediaInteractionCallback.customActionOne = customActionOne != null ? customActionOne.action
          : "";

      // Post our UI updates to the UI thread, where UI things are expected to be done.
      mediaControlUi.rootView.post(
          () -> {
            // The posted block reads controlButtonState and the custom action fields when it runs,
            // not when it is posted. All of them must still describe the same item at that point.
            mediaControlUi.albumArtView.setImageDrawable(mediaItemData.albumArt);
            mediaControlUi.artistView.setText(mediaItemData.artistName);
            mediaControlUi.songView.setText(mediaItemData.songTitle);

            switch (controlButtonState.playPauseButton) {
              case PLAY:
              mediaControlUi.playPauseButton.setImageDrawable(mediaControlUi.playDrawable);
              mediaControlUi.playPauseButton.setAmbientDrawable(
                  mediaControlUi.playAmbientDrawable);
              mediaControlUi.playPauseButton.setContentDescription(mediaControlUi.playLabel);
              mediaControlUi.playPauseButton.setVisibility(View.VISIBLE);
              break;
            case PAUSE:
              mediaControlUi.playPauseButton.setImageDrawable(mediaControlUi.pauseDrawable);
              mediaControlUi.playPauseButton.setAmbientDrawable(
                  mediaControlUi.pauseAmbientDrawable);
              mediaControlUi.playPauseButton.setContentDescription(mediaControlUi.pauseLabel);
              mediaControlUi.playPauseButton.setVisibility(View.VISIBLE);
              break;
            case NONE:
            default:
              mediaControlUi.playPauseButton.setImageDrawable(null);
              mediaControlUi.playPauseButton.setAmbientDrawable(null);
              mediaControlUi.playPauseButton.setVisibility(View.GONE);
          }

              switch (controlButtonState.upperLeftButton) {
                case PREVIOUS:
                  mediaControlUi.setUpperLeft(previousDrawable, previousLabel);
                  break;
                case CUSTOM_ZERO:
                  mediaControlUi.setUpperLeft(customActionZero.icon, customActionZero.name);
                  break;
                case THUMBS_UP_UNSELECTED:
                  mediaControlUi.setUpperLeft(thumbsUpUnselectedDrawable, thumbsUpUnselectedLabel);
                  break;
                case THUMBS_UP_SELECTED:
                  mediaControlUi.setUpperLeft(thumbsUpSelectedDrawable, thumbsUpSelectedLabel);
                  break;
                case NONE:
                default:
                  // Passing a null drawable and an empty label clears the slot.
                  mediaControlUi.setUpperLeft(null, "");
                  break;
              }

          switch (controlButtonState.upperRightButton) {
            case NEXT:
              mediaControlUi.setUpperRight(nextDrawable, nextLabel);
              break;
            case CUSTOM_ZERO:
              mediaControlUi.setUpperRight(customActionZero.icon, customActionZero.name);
              break;
            case CUSTOM_ONE:
              mediaControlUi.setUpperRight(customActionOne.icon, customActionOne.name);
              break;
            case THUMBS_DOWN_UNSELECTED:
              mediaControlUi.setUpperRight(thumbsDownUnselectedDrawable,
                  thumbsDownUnselectedLabel);
              break;
            case THUMBS_DOWN_SELECTED:
              mediaControlUi.setUpperRight(thumbsDownSelectedDrawable,
                  thumbsDownSelectedLabel);
              break;
            case NONE:
            default:
              mediaControlUi.setUpperRight(null, "");
              break;
          }
        });
    } else {
      // With no item, the previous state and views are left as they were.
      Log.e("MediaControl", "attempting to load MediaControl for non-existent MediaItemData object");
    }
  }
}
