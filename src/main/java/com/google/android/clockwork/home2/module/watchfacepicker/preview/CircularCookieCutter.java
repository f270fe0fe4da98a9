package com.google.android.clockwork.home2.module.watchfacepicker.preview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.ViewOutlineProvider;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.home.view.Outlines;

/**
 * 'Crops' a circular shape out of a drawable
 * <p>The pixels outside the circle are cleared
 */
class CircularCookieCutter extends SquareScreenShapedCookieCutter {

  private static final String TAG = "CookieCutter";

  /**
   * Reused for every cut; its stroke width is fixed from the output size at construction.
   */
  public final Paint mCircularPaint = new Paint();

  /**
   * @param outputSize the width and height of the square output image.
   */
  CircularCookieCutter(BitmapDrawableFactory bitmapDrawableFactory, int outputSize) {
    // No corner rounding.
    super(bitmapDrawableFactory, outputSize, 0);

    // Prepare the circle cut
    mCircularPaint.setAntiAlias(true);
    mCircularPaint.setColor(Color.TRANSPARENT);
    mCircularPaint.setStyle(Paint.Style.STROKE);
    mCircularPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    // Half the output size. Paired with the radius in postProcess, the stroke covers exactly the
    // ring outside the inscribed circle.
    mCircularPaint.setStrokeWidth(outputSize * .5f);
  }

  @Override
  public final ViewOutlineProvider getOutlineProvider() {
      // Must match the circular cut so the view's outline and shadow follow the cleared shape.
      return Outlines.ROUND_OUTLINE;
  }

  /**
   * Clears everything outside the circle.
   */
  @Override
  protected void postProcess(Canvas canvas) {
    final float outsetRadius = .5f * getOutputSize();
    if (Log.isLoggable(TAG, Log.VERBOSE)) {
      Log.v(TAG, String.format("Painting out circle with radius %.2f", outsetRadius));
    }
    // The stroke is centred on 0.75 x size and is 0.5 x size wide, so it clears from 0.5 to 1.0 x
    // size from the centre. With size 400 that is radius 200 to 400, past the corners at about
    // 283.
    canvas.drawCircle(outsetRadius, outsetRadius, outsetRadius * 1.5f, mCircularPaint);
  }
}
