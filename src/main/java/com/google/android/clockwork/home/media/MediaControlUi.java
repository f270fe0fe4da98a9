/*
 * Looks up the media control views inside a given root layout, loads the play and pause icons and
 * labels, and wires each button's click to the MediaControlListener held by the callback passed
 * in. The click handlers read the callback's listener, button states and custom actions when a
 * click happens, not at construction, so the callback can be filled in or changed later. A null
 * listener only logs an error. Callers change the upper buttons' icons through setUpperLeft and
 * setUpperRight, which also keep accessibility in step with whether an icon is shown.
 */
package com.google.android.clockwork.home.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.Rating;
import android.media.session.PlaybackState;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.google.android.clockwork.home.view.ambient.AmbientableImageButton;
import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.wearable.app.R;

/**
 * A container for the views that compose the ui for media control.
 */
public final class MediaControlUi {

    /**
     * Every view below is found by id inside this layout; a missing id leaves that field null, and
     * the play/pause and four button fields are used at once to attach listeners.
     */
    public final ViewGroup rootView;

    public final ImageView albumArtView;

    public final AmbientableTextView artistView;

    public final AmbientableTextView songView;

    public final AmbientableImageButton playPauseButton;

    public final ImageButton upperLeftButton;

    public final ImageButton upperRightButton;

    public final ImageButton volumeDownButton;

    public final ImageButton volumeUpButton;

    public final Drawable playDrawable;

    public final Drawable playAmbientDrawable;

    public final Drawable pauseDrawable;

    public final Drawable pauseAmbientDrawable;

    public final String playLabel;

    public final String pauseLabel;

    /**
     * Kept as a field so the oval behind the play/pause button can still be reached and adjusted
     * after it is installed.
     */
    public final Drawable playPauseBackground;

    MediaControlUi(Context context, ViewGroup rootView, MediaInteractionCallback callback) {
        this.rootView = rootView;
        this.albumArtView = (ImageView) rootView.findViewById(R.id.album_art);
        this.artistView = (AmbientableTextView) rootView.findViewById(R.id.artist);
        this.songView = (AmbientableTextView) rootView.findViewById(R.id.song);
        this.playPauseButton = (AmbientableImageButton) rootView.findViewById(R.id.play_pause);
        this.upperLeftButton = (ImageButton) rootView.findViewById(R.id.upper_left);
        this.upperRightButton = (ImageButton) rootView.findViewById(R.id.upper_right);
        this.volumeDownButton = (ImageButton) rootView.findViewById(R.id.volume_down);
        this.volumeUpButton = (ImageButton) rootView.findViewById(R.id.volume_up);

        this.playDrawable = context.getDrawable(R.drawable.ic_media_play);
        this.playAmbientDrawable = context.getDrawable(R.drawable.ic_media_play_1bit);
        this.pauseDrawable = context.getDrawable(R.drawable.ic_media_pause);
        this.pauseAmbientDrawable = context.getDrawable(R.drawable.ic_media_pause_1bit);

        this.playLabel = context.getString(R.string.av_play);
        this.pauseLabel = context.getString(R.string.av_pause);

        // A ShapeDrawable with no intrinsic size takes the bounds of the view it backs, so the
        // oval stretches to the button's width and height and is a circle only if the button is
        // square.
        playPauseBackground = new ShapeDrawable(new OvalShape());
        playPauseButton.setBackground(playPauseBackground);

        playPauseButton.setOnClickListener(
                view -> {
                    // The listener is looked up on every click rather than captured here, so it
                    // may be attached after construction; until then a click only logs.
                    if (callback.mediaControlListener == null) {
                        Log.e("MediaInteractCallback",
                                "attempting to toggle play pause with an undefined media control "
                                        + "listener");
                        return;
                    }

                    // The action comes from the play state the callback last recorded, not from
                    // the icon on screen: paused sends onPlay, playing sends onPause, and any
                    // other PlaybackState value, such as buffering, only logs.
                    switch (callback.controlButtonState.playPauseButton_) {
                        case PlaybackState.STATE_PAUSED:
                            callback.mediaControlListener.onPlay();
                            break;
                        case PlaybackState.STATE_PLAYING:
                            callback.mediaControlListener.onPause();
                            break;
                        default:
                            Log.e("MediaInteractCallback",
                                    "attempting to toggle play pause with unknown "
                                            + "current play state");
                            break;
                    }
                });

        upperLeftButton.setOnClickListener(
                view -> {
                    if (callback.mediaControlListener == null) {
                        Log.e("MediaInteractCallback",
                                "attempting to click upper left button "
                                        + "with an undefined media control listener");
                        return;
                    }

                    // Dispatches on the position of the button's action in its enum.
                    switch (callback.controlButtonState.upperLeftButton.ordinal()) {
                        // Ordinal 1 skips to previous, 2 fires the first custom action with no
                        // extras, 3 sends a thumbs-up rating and 4 clears the thumb rating by
                        // sending an unrated one; ordinal 0 or anything past 4 reaches the default
                        // and only logs, so reordering that enum changes which action a click
                        // fires.
                        case 1:
                            callback.mediaControlListener.onSkipToPrevious();
                            break;
                        case 2:
                            callback.mediaControlListener.onCustomAction(
                                    callback.customActionZero, null);
                            break;
                        case 3:
                            callback.mediaControlListener.onSetRating(
                                    Rating.newThumbRating(true));
                            break;
                        case 4:
                            callback.mediaControlListener.onSetRating(
                                    Rating.newUnratedRating(Rating.RATING_THUMB_UP_DOWN));
                            break;
                        default:
                            Log.e("MediaInteractCallback",
                                    "attempted to click on upper left button with undefined action");
                            break;
                    }
                });

        upperRightButton.setOnClickListener(
                view -> {
                    if (callback.mediaControlListener == null) {
                        Log.e("MediaInteractCallback",
                                "attempting to click on upper right button "
                                        + "with an undefined media control listener");
                        return;
                    }

                    // The button state is stored one-based; shift it to its action index.
                    switch (callback.controlButtonState.upperRightButton_ - 1) {
                        // A stored value of 2 becomes 1 here and skips to next; 3 and 4 fire the
                        // first and second custom actions, 5 sends a thumbs-down rating, 6 an
                        // unrated thumb rating, and 1 or any value outside 2 to 6 falls to the
                        // default and only logs.
                        case 1:
                            callback.mediaControlListener.onSkipToNext();
                            break;
                        case 2:
                            callback.mediaControlListener.onCustomAction(
                                    callback.customActionZero, null);
                            break;
                        case 3:
                            callback.mediaControlListener.onCustomAction(
                                    callback.customActionOne, null);
                            break;
                        case 4:
                            callback.mediaControlListener.onSetRating(
                                    Rating.newThumbRating(false));
                            break;
                        case 5:
                            callback.mediaControlListener.onSetRating(
                                    Rating.newUnratedRating(Rating.RATING_THUMB_UP_DOWN));
                            break;
                        default:
                            Log.e("MediaInteractCallback",
                                    "attempted to click on upper right button with undefined "
                                            + "action");
                            break;
                    }
                });

        volumeDownButton.setOnClickListener(
                view -> {
                    if (callback.mediaControlListener == null) {
                        Log.e("MediaInteractCallback",
                                "attempting to click on volume down button "
                                        + "with an undefined media control listener");
                        return;
                    }

                    // Volume clicks ignore the button state; the listener receives only the
                    // direction, so how far the volume moves is left to it.
                    callback.mediaControlListener.onAdjustVolume(MediaControlListener.VolumeDirection.LOWER);
                });

        volumeUpButton.setOnClickListener(
                view -> {
                    if (callback.mediaControlListener == null) {
                        Log.e("MediaInteractCallback",
                                "attempting to click on volume up button "
                                        + "with an undefined media control listener");
                        return;
                    }

                    callback.mediaControlListener.onAdjustVolume(MediaControlListener.VolumeDirection.RAISE);
                });
    }

    /**
     * A null drawable empties the slot and marks the button not important for accessibility, so
     * screen readers skip it; any non-null drawable makes it important again. The content
     * description is set in both cases.
     */
    final void setUpperLeft(Drawable drawable, String contentDescription) {
        upperLeftButton.setImageDrawable(drawable);
        upperLeftButton.setContentDescription(contentDescription);
        if (drawable == null) {
            upperLeftButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            upperLeftButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * Same rules as setUpperLeft, applied to the upper right button.
     */
    final void setUpperRight(Drawable drawable, String contentDescription) {
        upperRightButton.setImageDrawable(drawable);
        upperRightButton.setContentDescription(contentDescription);
        if (drawable == null) {
            upperRightButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            upperRightButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
}
