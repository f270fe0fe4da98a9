/*
 * Places pagination marks around a circle. The canvas first rotates back by position times 15
 * degrees, then turns 15 degrees per mark, so the current page sits at the top. For example,
 * position 2 starts at -30 degrees.
 */
package com.google.android.clockwork.sysui.mainui.module.tiles;

import android.content.res.Resources;
import android.graphics.Canvas;

import unnamed.ElapsedTimes;
import unnamed.TileStyle;

public class DefaultTileIndicatorDrawable extends TileIndicatorDrawable {
  private static final float ANGLE_BETWEEN_PAGE_MARKS_DEGREES = 15.0f;
  public DefaultTileIndicatorDrawable(
      Resources res,
      ElapsedTimes clock,
      TileStyle indicatorStyle
      ) {
    super(res, clock, indicatorStyle, res.getDimension(2131165849));
  }

  @Override
  public void transformBetweenPaginationMarks(Canvas canvas) {
    canvas.rotate(ANGLE_BETWEEN_PAGE_MARKS_DEGREES);
  }

  @Override
  public void transformToInitialPosition(Canvas canvas) {
    canvas.rotate(-position * ANGLE_BETWEEN_PAGE_MARKS_DEGREES);
  }
}
