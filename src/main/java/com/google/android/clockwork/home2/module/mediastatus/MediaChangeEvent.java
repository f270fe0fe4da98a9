package com.google.android.clockwork.home2.module.mediastatus;

import android.media.session.MediaController;

/**
 * Event that reports a change in the active media controller.
 */
public final class MediaChangeEvent {
    /** Active media controller, or null if none is currently active. */
    public final MediaController mMediaController;

    /**
     * The controller may be null, which means no media session is active.
     */
    public MediaChangeEvent(MediaController controller) {
        mMediaController = controller;
    }
}
