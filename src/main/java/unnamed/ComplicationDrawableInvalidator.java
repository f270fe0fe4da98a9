/*
 * Adapts a ComplicationDrawable to the Invalidator interface: invalidate() makes the drawable call
 * invalidateSelf, which asks its callback to redraw it.
 */
package unnamed;

import android.support.wearable.complications.rendering.ComplicationDrawable;

public final class ComplicationDrawableInvalidator implements Invalidator {
    final ComplicationDrawable drawable;

    public ComplicationDrawableInvalidator(ComplicationDrawable complicationDrawable) {
        this.drawable = complicationDrawable;
    }

    @Override // unnamed.Invalidator
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }
}
