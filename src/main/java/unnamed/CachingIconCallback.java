/*
 * Wraps an IconCallback so a loaded drawable is stored in the AppIconLoader's cache before being
 * passed on.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class CachingIconCallback implements IconCallback {
    public final AppIconLoader loader;
    public final String cacheKey;
    public final IconCallback delegate;

    @Override
    public final void onIconLoaded(Drawable drawable) {
        AppIconLoader loader = this.loader;
        String cacheKey = this.cacheKey;
        IconCallback delegate = this.delegate;

        // A null result is forwarded but not cached, so a later request loads again.
        if (drawable != null) {
            loader.iconCache.put(cacheKey, drawable);
        }

        delegate.onIconLoaded(drawable);
    }

    public CachingIconCallback(AppIconLoader appIconLoader, String str, IconCallback iconCallback) {
        this.loader = appIconLoader;
        this.cacheKey = str;
        this.delegate = iconCallback;
    }
}
