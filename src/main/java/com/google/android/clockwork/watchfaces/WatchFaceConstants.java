/*
 * Holds shared constants for finding watch faces: an intent matching wallpaper services that carry
 * the watch-face category, and wear-scheme Uris whose path selects what is queried.
 */
package com.google.android.clockwork.watchfaces;

import android.content.Intent;
import android.net.Uri;

public final class WatchFaceConstants {

    /**
     * Intent to enumerate installed watch faces.
     */
    public static final Intent ENUMERATE_WATCH_FACES_INTENT = new Intent("android.service.wallpaper.WallpaperService")
            .addCategory("com.google.android.wearable.watchface.category.WATCH_FACE");

    /**
     * Uri for querying information about watch faces.
     */
    public static final Uri WATCH_FACE_QUERY_URI = new Uri.Builder().scheme("wear").path("/watch_face/").build();

    /**
     * Same wear scheme as WATCH_FACE_QUERY_URI with only the path changed; private to this class.
     */
    private static final Uri WATCH_FACE_HIDDEN_QUERY_URI = new Uri.Builder().scheme("wear").path("/watch_face_hidden/").build();
}
