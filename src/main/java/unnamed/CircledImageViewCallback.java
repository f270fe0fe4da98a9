/*
 * Drawable callback that redraws the given CircledImageView whenever a drawable asks to be
 * invalidated; it ignores scheduling and unscheduling requests, so timed drawable callbacks never
 * run through it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.support.wearable.view.CircledImageView;

public final class CircledImageViewCallback implements Drawable.Callback
{
    final CircledImageView view;
    
    public CircledImageViewCallback(final CircledImageView view) {
        this.view = view;
    }
    
    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        this.view.invalidate();
    }
    
    @Override
    public final void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long when) {
    }
    
    @Override
    public final void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
    }
}
