/*
 * Holds the context it is built with and a MediaSession field that starts out null.
 */
package com.google.android.clockwork.home2.module.retaildata;

import android.content.Context;
import android.media.session.MediaSession;

public final class MediaSessionGenerator {
    public MediaSession mMediaSession;
    public final Context mContext;

    public MediaSessionGenerator(Context context) {
        mContext = context;
    }
}
