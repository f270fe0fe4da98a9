/*
 * Fills the outline of the watch screen in one colour. Round screens get a circle, or a circle cut
 * flat at the bottom when they have a chin. Other screens get a plain rectangle, or a rectangle
 * whose corner radius is scaled from screen pixels to the drawable's width. The chin outline is
 * built once and cached until the bounds change.
 */
package com.google.android.clockwork.sysui.mainui.module.watchfacepicker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import unnamed.GestureHost;

public class ScreenShapeDrawable extends Drawable {

  private final GestureHost screenConfig;

  private Path chinPath;

  private final Paint paint;

  @Override
  public int getOpacity() {
    // -3 is PixelFormat.TRANSLUCENT, since everything outside the drawn shape stays transparent.
    return -3;
  }

  public ScreenShapeDrawable(GestureHost screenConfig2, int color) {
    this.screenConfig = screenConfig2;
    this.paint = new Paint();
    this.paint.setColor(color);
    this.paint.setAntiAlias(true);
    this.paint.setStyle(Paint.Style.FILL);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    if (this.screenConfig.isRound) {
      if (this.screenConfig.hasChin()) {
        // Built lazily from the bounds at first draw; onBoundsChange clears it so new bounds get a
        // new path.
        if (this.chinPath == null) {
          this.chinPath = createChinPath(bounds);
        }
        canvas.drawPath(this.chinPath, this.paint);
        return;
      }
      canvas.drawCircle((float) bounds.centerX(), (float) bounds.centerY(),
          (float) (bounds.width() / 2), this.paint);
    } else if (this.screenConfig.roundedCornerPixels == 0) {
      canvas.drawRect(bounds, this.paint);
    } else {
      // Scales the corner from screen pixels to the drawn width: 20 px corners on a 400 px wide
      // screen drawn into 200 px wide bounds give a 10 px radius.
      float roundedCorner = (float) (this.screenConfig.roundedCornerPixels * bounds.width()
          / this.screenConfig.width);
      canvas.drawRoundRect((float) bounds.left, (float) bounds.top, (float) bounds.right,
          (float) bounds.bottom, roundedCorner,
          roundedCorner, this.paint);
    }
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    this.chinPath = null;
  }

  @Override
  public void setAlpha(int alpha) {
    this.paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.paint.setColorFilter(colorFilter);
  }

  private Path createChinPath(Rect bounds) {
    GestureHost screenConfig2 = this.screenConfig;
    // For chinRatio 0.1 the next value is sqrt(0.25 - 0.16) = 0.3, half the flat edge's length as
    // a fraction of the width. In 200 px square bounds the edge then runs from x 40 to x 160 at y
    // 180.
    float chinRatio = ((float) screenConfig2.chinHeight) / ((float) screenConfig2.width);
    float radians = ((float) Math.sqrt((double) ((0.5f * 0.5f) - (
        (chinRatio + (-0.5f)) * (chinRatio + (-0.5f))))));
    float angle = (float) Math.toDegrees(Math.acos(((double) (0.5f - chinRatio)) / 0.5d));
    int left = bounds.left;
    int width = bounds.width();
    int left2 = bounds.left;
    float right = (((float) left2) + (((float) bounds.width()) * (radians + 0.5f)));
    float legy = ((float) bounds.top) + (((float) bounds.height()) * (1.0f - chinRatio));
    Path path = new Path();
    // The path runs from the right end of the flat edge to its left end, then the arc returns
    // clockwise over the top; arcTo without forceMoveTo joins it to the line.
    path.moveTo(right, legy);
    path.lineTo((((float) left) + (((float) width) * (0.5f - radians))), legy);
    // Starting at 90 + angle and sweeping 360 - 2 * angle puts both arc ends on the chord ends.
    // For example, chinRatio 0.1 gives angle ≈ 36.9, start ≈ 126.9 and sweep ≈ 286.3.
    path.arcTo((float) bounds.left, (float) bounds.top,
        (float) bounds.right, (float) bounds.bottom, 90.0f + angle,
        360.0f - (angle + angle), false);
    path.close();
    return path;
  }
}
