package com.google.android.clockwork.home.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Outline providers for views shaped like the watch screen. */
public final class Outlines {
    /** An oval filling the view's bounds; a circle for a square view. */
    public static final ViewOutlineProvider ROUND_OUTLINE = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    };

    /** A rectangle filling the view's bounds. */
    public static final ViewOutlineProvider SQUARE_OUTLINE = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRect(0, 0, view.getWidth(), view.getHeight());
        }
    };

    private Outlines() {}
}
