package com.google.android.clockwork.home.launcherdata;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Receives a loaded launcher icon: a bitmap icon with a side over the cache's limit is scaled to a
 * square of the limit, then the icon is cached under its key and passed on.
 */
final class LauncherIconCache$$Lambda$0 implements LauncherInfo$IconReadyCallback {
    private final LauncherIconCache launcherIconCache;
    private final String key;
    private final LauncherInfo$IconReadyCallback callback;

    LauncherIconCache$$Lambda$0(LauncherIconCache launcherIconCache, String key,
            LauncherInfo$IconReadyCallback callback) {
        this.launcherIconCache = launcherIconCache;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onIconReady(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            int limit = launcherIconCache.maxIconDimen;
            if (bitmap.getWidth() > limit || bitmap.getHeight() > limit) {
                drawable = launcherIconCache.bitmapDrawableFactory.createDrawable(
                        Bitmap.createScaledBitmap(bitmap, limit, limit, true));
            }
        }
        launcherIconCache.cache.put(key, drawable);
        callback.onIconReady(drawable);
    }
}
