/*
 * Holds a context and a public MediaSession that starts null and is assigned by callers; it has no
 * behavior of its own.
 */
package com.google.android.clockwork.home.module.retaildata;

import android.content.Context;
import android.media.session.MediaSession;

/** Holds a media session for retail mode. */
public final class MediaSessionGenerator {
    public MediaSession mediaSession;
    public final Context context;

    public MediaSessionGenerator(Context context) {
        this.context = context;
    }
}
