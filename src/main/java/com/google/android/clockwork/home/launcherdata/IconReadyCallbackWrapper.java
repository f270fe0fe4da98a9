/*
 * Acts as the callback given to an icon loader. It shrinks oversized bitmap icons, stores the
 * result in the shared LauncherIconCache under its key, and then forwards the same drawable to the
 * real callback.
 */
package com.google.android.clockwork.home.launcherdata;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * An IconReadyCallback that scales bitmap icons larger than the cache's maximum dimension down,
 * caches the drawable under the given key and then passes it to the wrapped callback.
 */
final class IconReadyCallbackWrapper implements LauncherInfo$IconReadyCallback {
    private final LauncherIconCache iconCache;
    private final String iconKey;
    private final LauncherInfo$IconReadyCallback readyCallback;

    public final void onIconReady(Drawable drawable) {
        LauncherIconCache launcherIconCache = this.iconCache;
        String str = this.iconKey;
        LauncherInfo$IconReadyCallback iconReadyCallback = this.readyCallback;
        // Drawables that are not BitmapDrawables are cached and forwarded unchanged.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The icon is scaled only if either side exceeds the limit, and then both sides are
            // set to the limit. For example, with maxIconDimen 96, a 200x100 bitmap becomes 96x96
            // and an 80x80 bitmap is left as it is.
            if (bitmap.getWidth() > launcherIconCache.maxIconDimen || bitmap.getHeight() > launcherIconCache.maxIconDimen) {
                drawable = launcherIconCache.bitmapDrawableFactory.createDrawable(Bitmap.createScaledBitmap(bitmap, launcherIconCache.maxIconDimen, launcherIconCache.maxIconDimen, true));
            }
        }
        // The drawable is cached before the callback runs, so code triggered by the callback finds
        // the icon in the cache.
        launcherIconCache.cache.put(str, drawable);
        iconReadyCallback.onIconReady(drawable);
    }

    IconReadyCallbackWrapper(LauncherIconCache launcherIconCache, String str, LauncherInfo$IconReadyCallback iconReadyCallback) {
        this.iconCache = launcherIconCache;
        this.iconKey = str;
        this.readyCallback = iconReadyCallback;
    }
}
