/*
 * Extends LinearLayout and takes over the hooks for measuring, layout, drawing, drawable state,
 * window attach and detach, visibility, orientation, elevation and layout-param creation. It also
 * implements the interface zf through a(). The only constructor is protected and passes a null
 * context to LinearLayout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ConfigurableLinearLayout extends LinearLayout implements zf {

    protected ConfigurableLinearLayout() {
        super(null);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw null;
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        throw null;
    }

    @Override
    protected final int[] onCreateDrawableState(int extraSpace) {
        throw null;
    }

    @Override
    public final zg a() {
        throw null;
    }

    @Override
    protected final void drawableStateChanged() {
        throw null;
    }

    @Override
    protected final boolean verifyDrawable(Drawable who) {
        throw null;
    }

    @Override
    protected final void onAttachedToWindow() {
        throw null;
    }

    @Override
    protected final void onDetachedFromWindow() {
        throw null;
    }

    @Override
    public final void setVisibility(int visibility) {
        throw null;
    }

    @Override
    public final void setOrientation(int orientation) {
        throw null;
    }

    @Override
    public final LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        throw null;
    }

    @Override
    protected final LinearLayout.LayoutParams generateDefaultLayoutParams() {
        throw null;
    }

    @Override
    protected final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        throw null;
    }

    @Override
    protected final LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        throw null;
    }

    @Override
    public final void setElevation(float elevation) {
        throw null;
    }

    @Override
    public final void draw(Canvas canvas) {
        throw null;
    }
}
