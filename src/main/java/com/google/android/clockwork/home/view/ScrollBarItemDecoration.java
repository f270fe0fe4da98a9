/*
 * Item decoration that draws the helper's scroll bar on top of the RecyclerView's children after
 * they are drawn. It passes opacity 0 in ambient mode, and otherwise the animated alpha capped at
 * scrollBarMaxAlpha.
 */
package com.google.android.clockwork.home.view;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

/**
 * Draws the scroll bar over the RecyclerView associated with helper.
 */
final class ScrollBarItemDecoration extends RecyclerView.ItemDecoration {
    private final ScrollBarHelper helper;

    ScrollBarItemDecoration(ScrollBarHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onDrawOver
        (Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);

        helper.renderer.draw(
            canvas, recyclerView,
            helper.inAmbient
                ? 0.0f : Math.min(helper.scrollBarMaxAlpha, helper.scrollBarAlpha)
        );
    }
}
