/*
 * Loads the previous/next and thumbs up/down drawables, their button labels and two fallback media
 * strings from one context. It keeps them together with the media controls UI, the button state
 * and the timeline. The constructor also gives the interaction callback a volume-change callback
 * built around this object. The volume field starts at -1 until a value is stored.
 */
package com.google.android.clockwork.home.media;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.wearable.app.R;

/**
 * Holds the drawables and labels used by the media controls UI.
 */
public final class MediaControlsContents {
    /** The media controls UI. */
    public final MediaControlsUi mediaControlsUi;

    /** State of the control buttons. */
    public final ControlButtonState controlButtonState;

    /** Timeline used for logging events. */
    public final StreamTimeline timeline;

    /** Drawables of the respective resources. */
    public final Drawable previousDrawable;
    /**
     * Each thumbs icon has a selected and an unselected drawable, matched one to one by the label
     * fields below.
     */
    public final Drawable nextDrawable;
    public final Drawable thumbsDownUnselectedDrawable;
    public final Drawable thumbsDownSelectedDrawable;
    public final Drawable thumbsUpUnselectedDrawable;
    public final Drawable thumbsUpSelectedDrawable;

    /** Labels of the respective buttons. */
    public final String previousLabel;
    public final String nextLabel;
    public final String thumbsDownUnselectedLabel;
    public final String thumbsDownSelectedLabel;
    public final String thumbsUpUnselectedLabel;
    public final String thumbsUpSelectedLabel;

    /**
     * Title and subtitle text loaded from the unknown-media string resources.
     */
    public final String unknownMediaTitle;
    public final String unknownMediaSubTitle;

    /** Last known volume; -1 initially. */
    public float volume = -1;

    /**
     * Every final field is set here and the context is not kept, so drawables and strings are
     * resolved once per instance; later resource changes need a new instance.
     */
    MediaControlsContents(
            Context context,
            MediaControlsUi buttons,
            MediaInteractionCallback m,
            ControlButtonState controlButtonState,
            StreamTimeline timeline) {

        this.mediaControlsUi = buttons;

        this.controlButtonState = controlButtonState;
        this.timeline = timeline;
        // This runs before the drawables and labels below are loaded, so the callback gets this
        // object while those fields are still unassigned.
        m.volumeChangeCallback = new OnVolumeChangeCallback(this);

        this.previousDrawable =
                context.getDrawable(R.drawable.ic_media_previous);
        this.nextDrawable =
                context.getDrawable(R.drawable.ic_media_next);
        this.thumbsDownUnselectedDrawable =
                context.getDrawable(R.drawable.ic_media_thumbs_down_unselected);
        this.thumbsDownSelectedDrawable =
                context.getDrawable(R.drawable.ic_media_thumbs_down_selected);
        this.thumbsUpUnselectedDrawable =
                context.getDrawable(R.drawable.ic_media_thumbs_up_unselected);
        this.thumbsUpSelectedDrawable =
                context.getDrawable(R.drawable.ic_media_thumbs_up_selected);
        this.previousLabel = context.getString(R.string.av_previous);
        this.nextLabel = context.getString(R.string.av_next);
        this.thumbsDownUnselectedLabel = context.getString(R.string.av_thumbs_down_unselected);
        this.thumbsDownSelectedLabel = context.getString(R.string.av_thumbs_down_selected);
        this.thumbsUpUnselectedLabel = context.getString(R.string.av_thumbs_up_unselected);
        this.thumbsUpSelectedLabel = context.getString(R.string.av_thumbs_up_selected);
        // Going through getResources() resolves the same string resources as the Context.getString
        // calls above.
        this.unknownMediaTitle = context.getResources()
                .getString(R.string.media_controls_unknown_media_title);
        this.unknownMediaSubTitle = context.getResources()
                .getString(R.string.media_controls_unknown_media_subtitle);
    }
}
