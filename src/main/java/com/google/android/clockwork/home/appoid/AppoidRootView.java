/*
 * FrameLayout root view with no behavior of its own; each constructor chains down to the
 * three-argument one.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of UI hierarchy for Appoid.
 */
public class AppoidRootView extends FrameLayout {

    public AppoidRootView(Context context) {
        this(context, null);
    }

    public AppoidRootView(Context context, AttributeSet attrs) {
        // Passes 0 as defStyle, so no default style attribute is looked up.
        this(context, attrs, 0);
    }

    public AppoidRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
