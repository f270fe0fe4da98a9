package com.google.android.clockwork.home2.module.watchfacepicker.preview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.common.views.ScreenConfiguration;
import com.google.common.base.Preconditions;

/**
 * 'Crops' the rows that are below the last row of non-transparent pixels, then cuts the circle.
 * <p>The drawable is scaled to the full output width and to the rows above the chin; the
 * rectangle below mOutputLastNonAlphaRow is cleared.
 */
final class CircularChinCookieCutter extends CircularCookieCutter {

  private static final String TAG = "CookieCutter";

  /**
   * Height of the screen divided by its width.
   */
  public final float mScreenRatio;
  /**
   * The row we crop horizontally. Everything from mOutputLastNonAlphaRow down is the 'chin'.
   */
  public final int mOutputLastNonAlphaRow;
  public final Paint mChinPaint;

  /**
   * Uses the ratio of the screen configuration to place the chin.
   * <p>{@link ScreenConfiguration#hasChin()} must be true.
   * @param outputSizePx the output is a square of outputSizePx x outputSizePx
   * @param screenInfo  gives us the ratio, which gives us our last row.
   */
  CircularChinCookieCutter(BitmapDrawableFactory bitmapDrawableFactory,
      int outputSizePx, ScreenConfiguration screenInfo) {
    super(bitmapDrawableFactory, outputSizePx);
    Preconditions.checkArgument(screenInfo.hasChin());
    // Float division, so a screen of height 290 and width 320 gives 0.90625 and not 0.
    mScreenRatio = (float)screenInfo.heightPx / (float)screenInfo.widthPx;
    // Truncates toward zero: with that ratio and an output of 300, 271.875 becomes row 271.
    mOutputLastNonAlphaRow = (int)(mScreenRatio * (float)outputSizePx);
    mChinPaint = new Paint();
    // CLEAR sets covered pixels to fully transparent, whatever is already drawn there.
    mChinPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, String.format("Created circular chin cookie cutter for "
          + "screen (h=%d,w=%d), outputSize=%d."
          + "Last non-alpha row=%d",
          screenInfo.heightPx, screenInfo.widthPx, outputSizePx, mOutputLastNonAlphaRow));
    }
  }

  /**
   * Draws a square drawable over the whole output; a wider drawable is scaled to the output
   * width and to the rows above the chin.
   */
  @Override
  protected final void fillCanvas(Drawable d, Canvas canvas) {
    final int dHeight = d.getIntrinsicHeight();
    final int dWidth = d.getIntrinsicWidth();
    final int outputSize = getOutputSize();
    // Dev assertion, we can't scale a drawable with bad "shape" ratio.
    Preconditions.checkArgument(dHeight <= dWidth);
    if (dHeight >= dWidth) {
      // A square drawable fills the whole output.
      super.fillCanvas(d, canvas);
    } else {
      // Scale the image to the rows above the chin.
      d.setBounds(0, 0, outputSize, mOutputLastNonAlphaRow);
      d.draw(canvas);
    }
  }

  /**
   * First, clears the 'chin', then asks parent to cut the circle.
   */
  @Override
  protected final void postProcess(Canvas canvas) {
    // The chin is cleared before the circle cut; both steps use CLEAR, so each removes pixels the
    // other leaves.
    canvas.drawRect(0,mOutputLastNonAlphaRow,getOutputSize(),getOutputSize(),mChinPaint);
    super.postProcess(canvas);
  }
}
