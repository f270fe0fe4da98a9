/*
 * Adapts a MediaSession.Callback to a MediaControlListener by passing play, pause, skip, rating,
 * custom-action and queue-skip calls straight through with their arguments unchanged.
 * MediaSession.Callback methods not overridden here keep their base behavior and never reach the
 * listener.
 */
package com.google.android.clockwork.home.media;

import android.media.Rating;
import android.media.session.MediaSession;
import android.os.Bundle;

/** Forwards media session callbacks to a {@link MediaControlListener}. */
public final class RemoteSessionCallback extends MediaSession.Callback {
    private final MediaControlListener mediaControlListener;

    /**
     * Every forwarded call runs on whichever thread the session delivers its callbacks.
     */
    public RemoteSessionCallback(MediaControlListener mediaControlListener) {
        this.mediaControlListener = mediaControlListener;
    }

    @Override
    public void onPlay() {
        mediaControlListener.onPlay();
    }

    @Override
    public void onPause() {
        mediaControlListener.onPause();
    }

    @Override
    public void onSkipToNext() {
        mediaControlListener.onSkipToNext();
    }

    @Override
    public void onSkipToPrevious() {
        mediaControlListener.onSkipToPrevious();
    }

    @Override
    public void onSetRating(Rating rating) {
        mediaControlListener.onSetRating(rating);
    }

    /**
     * The action string and extras bundle go through unchecked.
     */
    @Override
    public void onCustomAction(String action, Bundle extras) {
        mediaControlListener.onCustomAction(action, extras);
    }

    @Override
    public void onSkipToQueueItem(long queueId) {
        mediaControlListener.onSkipToQueueItem(queueId);
    }
}
