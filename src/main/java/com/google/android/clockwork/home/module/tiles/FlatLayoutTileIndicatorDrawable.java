/*
 * Places the indicator marks in a row. Each step moves the canvas horizontalSpace to the right,
 * and the start is shifted left by position steps and down by paginationTopMargin, so the current
 * page sits at the centre.
 */
package com.google.android.clockwork.home.module.tiles;

import android.content.res.Resources;
import android.graphics.Canvas;

import unnamed.Clock;
import unnamed.TileStyle;

/** A Flat tile indicator drawable. */
public class FlatLayoutTileIndicatorDrawable extends TileIndicatorDrawable {
    private final float paginationTopMargin;
    private final float horizontalSpace;

    public FlatLayoutTileIndicatorDrawable(Resources resources, Clock clock,
            TileStyle indicatorStyle) {
        super(resources, clock, indicatorStyle,
                resources.getDimension(2131165763));

        horizontalSpace = resources.getDimension(2131165579);
        paginationTopMargin = resources.getDimension(2131165580);
    }

    @Override
    public void transformBetweenPaginationMarks(Canvas canvas) {
        canvas.translate(horizontalSpace, 0);
    }

    @Override
    public void transformToInitialPosition(Canvas canvas) {
        // With position 1.5 and horizontalSpace 20, mark 1 is drawn at x = -10 and mark 2 at x =
        // 10.
        canvas.translate(- position * horizontalSpace, paginationTopMargin);
    }
}
