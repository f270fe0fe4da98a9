/*
 * Places the indicator marks on a circle. The canvas turns 15 degrees between marks, and the start
 * angle is set back by position steps so the current page's mark sits at the top.
 */
package com.google.android.clockwork.home.module.tiles;

import android.content.res.Resources;
import android.graphics.Canvas;

import unnamed.Clock;
import unnamed.TileStyle;

/** A curved tile indicator drawable. */
public class DefaultTileIndicatorDrawable extends TileIndicatorDrawable {
    private static final float ANGLE_BETWEEN_PAGE_MARKS_DEGREES = 15f;

    public DefaultTileIndicatorDrawable(
            Resources resources, Clock clock, TileStyle indicatorStyle) {
        super(resources, clock, indicatorStyle,
                resources.getDimension(2131165763));
    }

    @Override
    public void transformBetweenPaginationMarks(Canvas canvas) {
        canvas.rotate(ANGLE_BETWEEN_PAGE_MARKS_DEGREES);
    }

    @Override
    public void transformToInitialPosition(Canvas canvas) {
        // For example, position 2 starts at -30 degrees, so mark 2 is drawn at 0.
        canvas.rotate(-position * ANGLE_BETWEEN_PAGE_MARKS_DEGREES);
    }
}
