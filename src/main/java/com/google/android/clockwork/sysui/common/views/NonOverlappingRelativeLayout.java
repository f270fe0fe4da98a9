/*
 * A RelativeLayout whose hasOverlappingRendering always returns false, so the framework can apply
 * the view's alpha straight to each drawn child instead of through an offscreen layer.
 */
package com.google.android.clockwork.sysui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout subclass that reports it has no overlapping rendering. */
public class NonOverlappingRelativeLayout extends RelativeLayout {
    public NonOverlappingRelativeLayout(Context context) {
        super(context);
    }

    public NonOverlappingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonOverlappingRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Marked final, so subclasses cannot switch back to overlapping rendering.
     */
    @Override
    public final boolean hasOverlappingRendering() {
        return false;
    }
}
