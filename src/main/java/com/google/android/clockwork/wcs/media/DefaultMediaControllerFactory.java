/*
 * Builds a media controller wrapper from the media session token found in notification extras; it
 * returns null when the extras are null or hold no token.
 */
package com.google.android.clockwork.wcs.media;

import android.app.Notification;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

import com.google.android.clockwork.common.media.DefaultMediaControllerWrapper;

public final class DefaultMediaControllerFactory {
    private final Context context;

    public DefaultMediaControllerFactory(Context context) {
        this.context = context;
    }

    public DefaultMediaControllerWrapper getControllerForExtras(Bundle extras) {
        if (extras == null) {
            return null;
        }

        // The session token is looked up under the platform's notification media-session extra
        // key.
        MediaSession.Token token =
                (MediaSession.Token) extras.getParcelable(Notification.EXTRA_MEDIA_SESSION);
        if (token == null) {
            return null;
        }
        return new DefaultMediaControllerWrapper(context, token);
    }
}
