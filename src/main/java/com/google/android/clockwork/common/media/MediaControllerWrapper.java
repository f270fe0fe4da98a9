/*
 * Wraps a media controller built from a context and a session token and exposes it as a public
 * final field. The private constructor rejects a null controller.
 */
package com.google.android.clockwork.common.media;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

import com.google.common.base.Preconditions;

/** Thin wrapper around a MediaController. */
public final class MediaControllerWrapper {

    public final MediaController controller;

    public MediaControllerWrapper(Context context, MediaSession.Token session) {
        this(new MediaController(context, session));
    }

    private MediaControllerWrapper(MediaController controller) {
        this.controller = (MediaController)Preconditions.checkNotNull(controller);
    }
}
