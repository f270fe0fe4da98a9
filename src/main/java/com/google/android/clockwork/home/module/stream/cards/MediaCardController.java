/*
 * Owns the MediaController for one MediaCard's session and turns each session change into a
 * refresh of that card. MediaCard sets the token, the controller and updateCallback. Once
 * registered on a controller, the shared mediaControllerCallback calls updateContents for every
 * kind of session event it overrides. updateContents reads metadata and capabilities from the
 * controller and writes them to the card's text, inline action, skip buttons and album-art icon.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.content.Context;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.clockwork.home.streamitemutil.MediaUtil;

import java.util.List;

/**
 * It holds and manages {@link MediaController} and {@link MediaCard}. Whenever playback state or
 * metadata changes, it will notify {@link MediaCard} for updating the contents.
 */
public final class MediaCardController {
    /**
     * Used to look up the MediaUtil instance and, in MediaCard, to build MediaController objects.
     */
    public final Context context;
    /**
     * The session the current controller was built for; MediaCard compares the next item's token
     * with it to decide whether to rebuild.
     */
    public MediaSession.Token token;
    /**
     * Null before the first session is bound and again after MediaCard.recycle.
     */
    public MediaController mediaController;
    public UpdateCallback updateCallback;

    /**
     * One callback instance is reused across controllers, so MediaCard can unregister it from an
     * old controller with the same reference it registered; every override triggers a full refresh
     * rather than updating only the part that changed.
     */
    public final MediaController.Callback mediaControllerCallback =
            new MediaController.Callback() {
                @Override
                public void onSessionDestroyed() {
                    super.onSessionDestroyed();
                    updateContents();
                }

                @Override
                public void onSessionEvent(String event, Bundle extras) {
                    super.onSessionEvent(event, extras);
                    updateContents();
                }

                @Override
                public void onPlaybackStateChanged(PlaybackState state) {
                    super.onPlaybackStateChanged(state);
                    updateContents();
                }

                @Override
                public void onMetadataChanged(MediaMetadata metadata) {
                    super.onMetadataChanged(metadata);
                    updateContents();
                }

                @Override
                public void onQueueChanged(List<MediaSession.QueueItem> queue) {
                    super.onQueueChanged(queue);
                    updateContents();
                }

                @Override
                public void onQueueTitleChanged(CharSequence title) {
                    super.onQueueTitleChanged(title);
                    updateContents();
                }

                @Override
                public void onExtrasChanged(Bundle extras) {
                    super.onExtrasChanged(extras);
                    updateContents();
                }

                @Override
                public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
                    super.onAudioInfoChanged(info);
                    updateContents();
                }
            };

    public MediaCardController(Context context) {
        this.context = context;
    }

    /**
     * It uses {@link MediaController} to retrieve playback state, availability of next/prev button,
     * and metadata and call {@link #updateCallback} for updating contents.
     */
    final void updateContents() {
        // There is nothing to update until MediaCard's constructor has installed the callback.
        if (updateCallback == null) {
            return;
        }

        MediaCard card = updateCallback.card;
        MediaMetadata metadata = card.mediaCardController.getMetadata();
        // With no metadata, the card keeps whatever text it already shows.
        if (metadata != null) {
            MediaDescription description = metadata.getDescription();
            CharSequence artist;
            CharSequence song;
            // A missing subtitle moves the title into the artist line: title "Song" with subtitle
            // "" gives artist "Song" and an empty song line, while title "Song" with subtitle
            // "Band" gives artist "Band" and song "Song".
            if (TextUtils.isEmpty(description.getSubtitle())) {
                artist = description.getTitle();
                song = "";
            } else {
                artist = description.getSubtitle();
                song = description.getTitle();
            }
            card.setText(artist, song);
        }

        // Lets the base card re-check the play/pause inline action against the new session state.
        card.updateInlineActionVisibility();
        // Each skip button is visible only when MediaUtil reports the matching action for the
        // controller.
        card.prevTrack.setVisibility(
                ((MediaUtil) MediaUtil.INSTANCE.get(card.mediaCardController.context))
                        .hasPrev(card.mediaCardController.mediaController)
                        ? View.VISIBLE
                        : View.GONE);
        card.nextTrack.setVisibility(
                ((MediaUtil) MediaUtil.INSTANCE.get(card.mediaCardController.context))
                        .hasNext(card.mediaCardController.mediaController)
                        ? View.VISIBLE
                        : View.GONE);

        // Album art is refreshed last, from the same controller's metadata, through the icon
        // controller.
        card.mediaIconController.updateContents();
    }

    public final MediaMetadata getMetadata() {
        // Returns null when no controller is bound; updateContents treats that like a session
        // without metadata.
        return (mediaController != null) ? mediaController.getMetadata() : null;
    }

    /**
     * It triggers {@link MediaCard} to update contents.
     */
    public static final class UpdateCallback {
        /**
         * The card that every refresh writes to.
         */
        public final MediaCard card;

        UpdateCallback(MediaCard card) {
            this.card = card;
        }
    }
}
