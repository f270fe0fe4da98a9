package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.home.streamitemutil.MediaUtil;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.wearable.app.R;

/**
 * Section UI holding the media playback controls.
 */
public final class MediaSectionUi extends SectionUi {
    public final LinearLayout rootView;
    public final Context context;
    public final ImageView albumArtView;
    public final TextView songTextView;
    public final TextView artistTextView;
    public final ImageButton volumeUpView;
    public final ImageButton volumeDownView;
    public final ImageButton prevTrackView;
    public final ImageButton nextTrackView;
    public final ImageButton playPauseView;
    public final MediaPlaylistView playlistView;
    public final CharSequence playButtonContentDescription;
    public final CharSequence pauseButtonContentDescription;
    public CwAsyncTask loadIconTask;
    public MediaSectionUi$InteractionListener interactionListener;

    /**
     * Inflates without attaching to containerView. The caller adds getRootView() itself.
     */
    MediaSectionUi(Context context, ViewGroup containerView) {
        rootView = (LinearLayout) LayoutInflater.from(context)
            .inflate(R.layout.w2_appoid_media_section, containerView, false);
        this.context = context;
        artistTextView = (TextView) rootView.findViewById(R.id.artist);
        songTextView = (TextView) rootView.findViewById(R.id.song);
        volumeDownView = (ImageButton) rootView.findViewById(R.id.volume_down);
        volumeUpView = (ImageButton) rootView.findViewById(R.id.volume_up);
        albumArtView = (ImageView) rootView.findViewById(R.id.album_art);
        nextTrackView = (ImageButton) rootView.findViewById(R.id.next_track);
        prevTrackView = (ImageButton) rootView.findViewById(R.id.prev_track);
        playPauseView = (ImageButton) rootView.findViewById(R.id.play_pause);
        // Gives play/pause a circular background. The white tint list sets its color, whatever
        // colour the oval's own paint has.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        playPauseView.setBackground(circle);
        playPauseView.setBackgroundTintList(ColorStateList.valueOf(this.context.getColor(R.color.cw_white)));
        playlistView = (MediaPlaylistView) rootView.findViewById(R.id.playlist);

        // The listener is read when the click happens, so it can be set or replaced after
        // construction. While it is null, every button does nothing.
        volumeUpView.setOnClickListener(v -> {
            final MediaSectionUi$InteractionListener interactionListener =
                MediaSectionUi.this.interactionListener;
            if (interactionListener != null) {
                ((MediaUtil) MediaUtil.INSTANCE.get(interactionListener.context)).adjustVolume(
                    interactionListener.section.context,
                    interactionListener.section.mediaController,
                    AudioManager.ADJUST_RAISE);
            }
        });
        volumeUpView.setContentDescription(this.context.getString(R.string.av_volume_up));
        volumeDownView.setOnClickListener(v -> {
            final MediaSectionUi$InteractionListener interactionListener =
                MediaSectionUi.this.interactionListener;
            if (interactionListener != null) {
                ((MediaUtil) MediaUtil.INSTANCE.get(interactionListener.context)).adjustVolume(
                    interactionListener.section.context,
                    interactionListener.section.mediaController,
                    AudioManager.ADJUST_LOWER);
            }
        });
        volumeDownView.setContentDescription(this.context.getString(R.string.av_volume_down));
        // Next maps to secondActionIndex and previous to firstActionIndex.
        nextTrackView.setOnClickListener(v -> {
            final MediaSectionUi$InteractionListener interactionListener =
                MediaSectionUi.this.interactionListener;
            if (interactionListener != null) {
                MediaSection.performAction(
                    interactionListener.section.secondActionIndex,
                    interactionListener.section.mediaController,
                    interactionListener.section.customActions,
                    interactionListener.section.localActions,
                    interactionListener.section.context,
                    interactionListener.section.packageName);
            }
        });
        nextTrackView.setContentDescription(this.context.getString(R.string.av_next));
        prevTrackView.setOnClickListener(v -> {
            final MediaSectionUi$InteractionListener interactionListener =
                MediaSectionUi.this.interactionListener;
            if (interactionListener != null) {
                MediaSection.performAction(
                    interactionListener.section.firstActionIndex,
                    interactionListener.section.mediaController,
                    interactionListener.section.customActions,
                    interactionListener.section.localActions,
                    interactionListener.section.context,
                    interactionListener.section.packageName);
            }
        });
        prevTrackView.setContentDescription(this.context.getString(R.string.av_previous));
        playPauseView.setOnClickListener(v -> {
            final MediaSectionUi$InteractionListener interactionListener =
                MediaSectionUi.this.interactionListener;
            if (interactionListener != null) {
                // A content action takes precedence and is fired instead of the media controller.
                // The toggle is reached only when the controller reports play/pause support.
                if (interactionListener.section.contentAction != null) {
                    MediaSection.fireNotificationAction(
                            interactionListener.section.contentAction,
                            interactionListener.section.context,
                            interactionListener.section.packageName);
                } else {
                    if (((MediaUtil) MediaUtil.INSTANCE.get(interactionListener.context)).hasPlayPause(
                        interactionListener.section.mediaController)) {
                        ((MediaUtil) MediaUtil.INSTANCE.get(interactionListener.context)).togglePlayPause(
                            interactionListener.section.mediaController);
                    }
                }
            }
        });
        // setPlayIcon and setPauseIcon put these on the button with their icons.
        playButtonContentDescription = this.context.getString(R.string.av_play);
        pauseButtonContentDescription = this.context.getString(R.string.av_pause);

        // With base 100, a fraction like "12%" yields 12. A parent-relative "12%p" uses base 1 and
        // yields 0.12.
        float size =
            this.context.getResources().getFraction(
                R.fraction.w2_appoid_container_left_percent, 100, 1);
        ScreenPercentageCalculator calculator =
            new ScreenPercentageCalculator(containerView);
        // The same inset goes on both horizontal sides of the artist and song text, sized against
        // containerView. The vertical sides are passed -1.
        calculator.setPadding(artistTextView, size, -1, size, -1);
        calculator.setPadding(songTextView, size, -1, size, -1);
    }

    /** Shows the play icon: the media is paused. */
    public final void setPlayIcon() {
        playPauseView.setImageResource(R.drawable.ic_media_play);
        playPauseView.setContentDescription(playButtonContentDescription);
    }

    /** Shows the pause icon: the media is playing. */
    public final void setPauseIcon() {
        playPauseView.setImageResource(R.drawable.ic_media_pause);
        playPauseView.setContentDescription(pauseButtonContentDescription);
    }

    @Override
    public final View getRootView() {
        return rootView;
    }
}
