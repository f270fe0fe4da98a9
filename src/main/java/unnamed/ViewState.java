/*
 * Mutable record of a view's X and Y translation and alpha that can be read from a view, applied
 * back, or reset to no translation and alpha 1.
 */
package unnamed;

import android.view.View;

public final class ViewState {
    public float translationX;
    public float translationY;
    public float alpha;

    public ViewState() {
        alpha = 1.0f;
    }

    // Leaves every value at zero, including alpha.
    public ViewState(byte[] bs) {}

    public void reset() {
        translationX = 0.0f;
        translationY = 0.0f;
        alpha = 1.0f;
    }

    public void saveFrom(View view) {
        translationX = view.getTranslationX();
        translationY = view.getTranslationY();
        alpha = view.getAlpha();
    }

    public void applyTo(View view) {
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        view.setAlpha(alpha);
    }

    /**
     * Plain sum of the three values; a reset state gives 1.
     */
    public float sum() {
        return translationX + translationY + alpha;
    }
}
