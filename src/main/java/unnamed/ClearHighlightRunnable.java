/*
 * Posted task that clears a ComplicationDrawable's highlight and then invalidates it, so the
 * drawable is redrawn without the highlight.
 */
package unnamed;

import android.support.wearable.complications.rendering.ComplicationDrawable;

public final class ClearHighlightRunnable implements Runnable {
    final ComplicationDrawable drawable;

    public ClearHighlightRunnable(ComplicationDrawable complicationDrawable) {
        this.drawable = complicationDrawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.drawable.setIsHighlighted(false);
        this.drawable.invalidateSelf();
    }
}
