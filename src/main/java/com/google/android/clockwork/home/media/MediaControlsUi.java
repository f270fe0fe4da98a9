/*
 * Binds the regular media controls layout: it finds the title, subtitle, play/pause, upper-left,
 * upper-right, volume buttons and volume bar under a root view, loads play and pause drawables
 * (normal and 1-bit ambient variants) and labels, and routes every button click to the matching
 * MediaInteractionCallback method. setUpperLeft and setUpperRight swap a corner icon and disable
 * the button when no icon is given. Entering ambient mode hides album art, the corner and volume
 * buttons and the volume bar, and switches text and play/pause into ambient drawing; leaving
 * restores all of these except the volume bar. HideVolumeBarDelayedRunnable reads the public
 * volumeBar and hideVolumeBarRunnable to schedule the fade-out.
 */
package com.google.android.clockwork.home.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.clockwork.home.view.ambient.AmbientableImageButton;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.wearable.app.R;

/** The regular (non-instructions) Media UI. */
public final class MediaControlsUi implements MediaContentsUi {
  private final ImageView albumArtView;
  public final AmbientableTextView titleView;
  public final AmbientableTextView subtitleView;
  public final AmbientableImageButton playPauseButton;
  private final ImageButton upperLeftButton;
  private final ImageButton upperRightButton;
  private final ImageButton volumeDownButton;
  private final ImageButton volumeUpButton;
  public final ProgressBar volumeBar;

  public final Drawable playDrawable;
  public final Drawable playAmbientDrawable;
  public final Drawable pauseDrawable;
  public final Drawable pauseAmbientDrawable;

  public final String playLabel;
  public final String pauseLabel;

  /**
   * Fades the bar to alpha 0 over 500 ms and sets it GONE only in the end action, so it stops
   * taking layout space after the fade rather than vanishing at once. The lambda runs only once
   * posted, by which time the constructor has assigned volumeBar.
   */
  public final Runnable hideVolumeBarRunnable =
      () -> {
        // volumeBar is assigned in the constructor, so it is read through a reference here.
        MediaControlsUi ui = this;
        ui.volumeBar
            .animate()
            .setDuration(500)
            .alpha(0f)
            .withEndAction(() -> ui.volumeBar.setVisibility(View.GONE))
            .start();
      };

  /**
   * albumArtView is handed in rather than found under rootView, so the caller owns where it lives.
   * Each click listener captures mediaInteractionCallback and drops the boolean it returns.
   */
  MediaControlsUi(
      Context context,
      ViewGroup rootView,
      ImageView albumArtView,
      MediaInteractionCallback mediaInteractionCallback) {
    playDrawable = context.getDrawable(R.drawable.ic_media_play);
    playAmbientDrawable = context.getDrawable(R.drawable.ic_media_play_1bit);
    pauseDrawable = context.getDrawable(R.drawable.ic_media_pause);
    pauseAmbientDrawable = context.getDrawable(R.drawable.ic_media_pause_1bit);

    playLabel = context.getString(R.string.av_play);
    pauseLabel = context.getString(R.string.av_pause);

    this.albumArtView = albumArtView;
    // The casts assume the layout declares these ids with these view types; a mismatched type
    // throws ClassCastException at construction.
    titleView = (AmbientableTextView) rootView.findViewById(R.id.title);
    subtitleView = (AmbientableTextView) rootView.findViewById(R.id.subtitle);
    playPauseButton = (AmbientableImageButton) rootView.findViewById(R.id.play_pause);
    upperLeftButton = (ImageButton) rootView.findViewById(R.id.upper_left);
    upperRightButton = (ImageButton) rootView.findViewById(R.id.upper_right);
    volumeDownButton = (ImageButton) rootView.findViewById(R.id.volume_down);
    volumeUpButton = (ImageButton) rootView.findViewById(R.id.volume_up);
    volumeBar = (ProgressBar) rootView.findViewById(R.id.volume_bar);

    // Starts in the same state hideVolumeBarRunnable leaves it in: transparent and GONE.
    volumeBar.setAlpha(0f);
    volumeBar.setVisibility(View.GONE);

    playPauseButton.setOnClickListener(view -> mediaInteractionCallback.onTogglePlayPause());
    upperLeftButton.setOnClickListener(view -> mediaInteractionCallback.onClickUpperLeft());
    upperRightButton.setOnClickListener(view -> mediaInteractionCallback.onClickUpperRight());
    volumeDownButton.setOnClickListener(view -> mediaInteractionCallback.onClickVolumeDown());
    volumeUpButton.setOnClickListener(view -> mediaInteractionCallback.onClickVolumeUp());
  }

  /** Sets the drawable for the upper left icon and updates content description. */
  final void setUpperLeft(Drawable drawable, String description) {
    upperLeftButton.setImageDrawable(drawable);
    upperLeftButton.setContentDescription(description);
    // With no drawable the slot is empty, so it is made unclickable and hidden from accessibility
    // services, keeping an invisible button from firing onClickUpperLeft or being announced.
    if (drawable == null) {
      upperLeftButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
      upperLeftButton.setClickable(false);
    } else {
      upperLeftButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      upperLeftButton.setClickable(true);
    }
  }

  /** Sets the drawable for the upper right icon and updates content description. */
  final void setUpperRight(Drawable drawable, String description) {
    upperRightButton.setImageDrawable(drawable);
    upperRightButton.setContentDescription(description);
    // Same rule as the upper-left slot: a null drawable turns the button off for clicks and
    // accessibility.
    if (drawable == null) {
      upperRightButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
      upperRightButton.setClickable(false);
    } else {
      upperRightButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      upperRightButton.setClickable(true);
    }
  }

  @Override
  public final void onEnterAmbient(boolean lowBitAmbient) {
    // GONE rather than INVISIBLE, so hidden views give up their layout space while ambient.
    albumArtView.setVisibility(View.GONE);

    subtitleView.enterAmbientMode(lowBitAmbient);
    titleView.enterAmbientMode(lowBitAmbient);
    playPauseButton.enterAmbientMode(lowBitAmbient);

    upperLeftButton.setVisibility(View.GONE);
    upperRightButton.setVisibility(View.GONE);
    volumeDownButton.setVisibility(View.GONE);
    volumeUpButton.setVisibility(View.GONE);
    volumeBar.setVisibility(View.GONE);
  }

  /**
   * The volume bar is not made visible again here; it stays GONE until something shows it. The
   * corner buttons become VISIBLE even when empty, but their clickability from
   * setUpperLeft/setUpperRight still applies.
   */
  @Override
  public final void onExitAmbient() {
    albumArtView.setVisibility(View.VISIBLE);

    subtitleView.exitAmbientMode();
    titleView.exitAmbientMode();
    playPauseButton.exitAmbientMode();

    upperLeftButton.setVisibility(View.VISIBLE);
    upperRightButton.setVisibility(View.VISIBLE);
    volumeDownButton.setVisibility(View.VISIBLE);
    volumeUpButton.setVisibility(View.VISIBLE);
  }
}
