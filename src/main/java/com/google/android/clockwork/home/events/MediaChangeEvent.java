/*
 * Hands the newly active MediaController to subscribers; the field is private and is read only
 * through getMediaController, which returns the stored reference.
 */
package com.google.android.clockwork.home.events;

import android.media.session.MediaController;

/**
 * The active {@link android.media.session.MediaController} changed.
 */
public final class MediaChangeEvent {

    /**
     * Set once in the constructor, with no null check.
     */
    private final MediaController mediaController;

    public MediaChangeEvent(MediaController mediaController) {
        this.mediaController = mediaController;
    }

    public MediaController getMediaController() {
        return mediaController;
    }
}
