/*
 * Ignores the loaded drawable and tells AppIconLoader's queue to process its next pending item.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class IconRefreshCallback implements IconCallback {
    public final AppIconLoader loader;

    public IconRefreshCallback(AppIconLoader appIconLoader) {
        this.loader = appIconLoader;
    }

    @Override
    public final void onIconLoaded(Drawable drawable) {
        loader.processNext();
    }
}
