package unnamed;

import android.view.ViewGroup;

/**
 * A child's size and margins as fractions of its parent's inner size, read by
 * ContainerHelper.parseFractions. -1 marks a fraction that is not set. originalParams keeps the
 * child's own size and margins while the fraction-derived ones are in place.
 */
public final class FractionLayoutParams {
    public float widthFraction = -1f;
    public float heightFraction = -1f;
    public float leftFraction = -1f;
    public float topFraction = -1f;
    public float rightFraction = -1f;
    public float bottomFraction = -1f;
    public float startFraction = -1f;
    public float endFraction = -1f;
    public float offsetFraction = -1f;
    public final ViewGroup.MarginLayoutParams originalParams = new ViewGroup.MarginLayoutParams(0, 0);

    /** Saves the child's size and sets the size from the set fractions of the parent's size. */
    public final void prepare(ViewGroup.LayoutParams params, int parentWidth, int parentHeight) {
        originalParams.width = params.width;
        originalParams.height = params.height;
        if (widthFraction >= 0.0f) {
            params.width = Math.round(widthFraction * parentWidth);
        }
        if (heightFraction >= 0.0f) {
            params.height = Math.round(heightFraction * parentHeight);
        }
    }

    /** Puts back the size saved by prepare. */
    public final void apply(ViewGroup.LayoutParams params) {
        params.width = originalParams.width;
        params.height = originalParams.height;
    }
}
