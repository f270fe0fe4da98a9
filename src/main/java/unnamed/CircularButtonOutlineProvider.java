/*
 * Gives a CircularButton a circular outline whose diameter is the stored button's smaller side,
 * anchored at its top-left corner; a 100x80 button gets the oval (0, 0, 80, 80).
 */
package unnamed;

import android.graphics.Outline;
import android.support.wearable.view.CircularButton;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircularButtonOutlineProvider extends ViewOutlineProvider {
    final CircularButton button;

    public CircularButtonOutlineProvider(final CircularButton button) {
        this.button = button;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        final int d = Math.min(this.button.getWidth(), this.button.getHeight());
        outline.setOval(0, 0, d, d);
    }
}
