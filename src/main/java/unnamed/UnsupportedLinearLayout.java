/*
 * A LinearLayout whose overridden methods all end in throw null, which raises
 * NullPointerException. Drawing, measuring, layout, saving and restoring state, and adding
 * children therefore all fail.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.widget.LinearLayout;

public final class UnsupportedLinearLayout extends LinearLayout {

    /**
     * ViewGroup routes its other addView overloads here, so every way of adding a child throws.
     */
    @Override
    public final void addView(View view, int n, ViewGroup.LayoutParams layoutParams) {
        throw null;
    }

    @Override
    public final void dispatchProvideAutofillStructure(ViewStructure viewStructure, int n) {
        throw null;
    }

    @Override
    protected final void dispatchRestoreInstanceState(SparseArray container) {
        throw null;
    }

    @Override
    public final void draw(Canvas canvas) {
        throw null;
    }

    @Override
    protected final void drawableStateChanged() {
        throw null;
    }

    @Override
    public final int getBaseline() {
        throw null;
    }

    @Override
    protected final void onConfigurationChanged(Configuration newConfig) {
        throw null;
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        throw null;
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        throw null;
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        throw null;
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        throw null;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        throw null;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        throw null;
    }

    /**
     * The class is final and this constructor protected, so only code in this package can create
     * one; it passes a null Context to LinearLayout.
     */
    protected UnsupportedLinearLayout() {
        super(null);
    }
}
