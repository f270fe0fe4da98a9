/*
 * A Drawable.Callback tied to one view; only invalidation has any effect.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.wear.widget.CircledImageView;

// Redraws the CircledImageView when its drawable invalidates itself.
public final class CircledImageCallback implements Drawable.Callback {
    final CircledImageView view;

    public CircledImageCallback(CircledImageView view) {
        this.view = view;
    }

    @Override
    public final void invalidateDrawable(Drawable who) {
        this.view.invalidate();
    }

    /**
     * Does nothing, so a runnable a drawable schedules here never runs.
     */
    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long j) {
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
