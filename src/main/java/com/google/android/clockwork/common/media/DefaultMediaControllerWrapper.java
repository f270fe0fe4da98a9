/*
 * Builds a platform MediaController for a media session token and exposes it directly, with a
 * shortcut to the package name of the app that owns the session.
 */
package com.google.android.clockwork.common.media;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

public final class DefaultMediaControllerWrapper {
    public final MediaController controller;

    public DefaultMediaControllerWrapper(Context context, MediaSession.Token token) {
        this.controller = new MediaController(context, token);
    }

    public final String getPackageName() {
        return this.controller.getPackageName();
    }
}
