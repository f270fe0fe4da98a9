/*
 * Holds two shared watch face lookups: an intent whose action and category select wallpaper
 * services tagged as watch faces, and a wear-scheme URI with the /watch_face/ path.
 */
package com.google.android.clockwork.common.watchfaces;

import android.content.Intent;
import android.net.Uri;

public final class WatchFaceConstants {
    public static final Intent ENUMERATE_WATCH_FACES_INTENT = new Intent("android.service.wallpaper.WallpaperService").addCategory("com.google.android.wearable.watchface.category.WATCH_FACE");
    public static final Uri WATCH_FACE_QUERY_URI = new Uri.Builder().scheme("wear").path("/watch_face/").build();
    static {
        new Uri.Builder().scheme("wear").path("/watch_face_hidden/").build();
    }
}
