package com.google.android.clockwork.home.media;

import android.app.Notification;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

import com.google.android.clockwork.common.media.MediaControllerWrapper;

/**
 * Constructs a {@link MediaControllerWrapper} using the {@link android.media.session.MediaSession.Token}
 * extracted from the supplied extras bundle.
 */
public final class MediaControllerFactory {
    private final Context context;

    /** Returns null if MediaSession.Token doesn't exist in the supplied wearable extender bundle. */
    public MediaControllerWrapper getControllerForExtras(Bundle wearableExtenderBundle) {
        if (wearableExtenderBundle == null) {
            return null;
        }

        MediaSession.Token token = wearableExtenderBundle.getParcelable(Notification.EXTRA_MEDIA_SESSION);
        if (token == null) {
            return null;
        }
        return new MediaControllerWrapper(context, token);
    }

    public MediaControllerFactory(Context context) {
        this.context = context;
    }
}
