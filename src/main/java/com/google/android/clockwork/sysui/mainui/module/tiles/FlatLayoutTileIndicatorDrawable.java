/*
 * Places pagination marks in a horizontal row. The canvas first shifts left by position times
 * horizontalSpace and down by paginationTopMargin, then moves right by horizontalSpace per mark,
 * so the current page lands at the center. For example, position 1.5 with 20 px spacing starts 30
 * px left.
 */
package com.google.android.clockwork.sysui.mainui.module.tiles;

import android.content.res.Resources;
import android.graphics.Canvas;

import unnamed.ElapsedTimes;
import unnamed.TileStyle;

public class FlatLayoutTileIndicatorDrawable extends TileIndicatorDrawable {
  private final float horizontalSpace;
  private final float paginationTopMargin;

  public FlatLayoutTileIndicatorDrawable(
      Resources resources, ElapsedTimes clock, TileStyle indicatorStyle) {
    super(resources, clock, indicatorStyle, resources.getDimension(2131165849));
    horizontalSpace = resources.getDimension(2131165649);
    paginationTopMargin = resources.getDimension(2131165650);
  }

  @Override
  public void transformBetweenPaginationMarks(Canvas canvas) {
    canvas.translate(horizontalSpace, 0f);
  }

  @Override
  public void transformToInitialPosition(Canvas canvas) {
    canvas.translate(-position * horizontalSpace, paginationTopMargin);
  }
}
