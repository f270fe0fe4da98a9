package unnamed;

import android.view.View;

/**
 * The axis of a linear list. Kind 1 is the horizontal axis (x), any other kind the vertical axis
 * (y); the picker passes 1 for a horizontal layout manager and 0 for a vertical one.
 */
public final class LinearLayoutAxis extends LayoutAxis {
    private final boolean horizontal;

    public LinearLayoutAxis(int kind) {
        this.horizontal = kind == 1;
    }

    @Override
    public final int getSize(View view) {
        return horizontal ? view.getWidth() : view.getHeight();
    }

    @Override
    public final int getCenter(View view) {
        return horizontal ? (view.getLeft() + view.getRight()) / 2 : (view.getTop() + view.getBottom()) / 2;
    }

    @Override
    public final float getTranslation(View view) {
        return horizontal ? view.getTranslationX() : view.getTranslationY();
    }

    @Override
    public final boolean isAtStart(View view) {
        return (horizontal ? view.getLeft() : view.getTop()) == 0;
    }
}
