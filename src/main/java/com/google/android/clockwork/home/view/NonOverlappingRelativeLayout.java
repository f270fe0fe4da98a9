package com.google.android.clockwork.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Children must not draw over one another. Otherwise, with no offscreen layer, translucent alpha
 * would show through where they overlap.
 */
public class NonOverlappingRelativeLayout extends RelativeLayout {

    public NonOverlappingRelativeLayout(Context context) {
        super(context);
    }

    public NonOverlappingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonOverlappingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    // Reports that the content never overlaps, so alpha changes don't need an offscreen layer.
    public final boolean hasOverlappingRendering() {
        return false;
    }
}
