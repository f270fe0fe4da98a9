package com.google.android.clockwork.home.module.watchfacepicker.preview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.common.views.ScreenConfiguration;

import com.google.common.base.Preconditions;

/** Cookie cutter that assumes the screen has a circular display and a rectangular chin. */
public final class CookieCutterFactory$CircularChinCookieCutter
    extends CookieCutterFactory$CircularCookieCutter {
  /**
   * Counts how often a portrait preview has to fall back to the square fill.
   */
  private final CwEventLogger cwEventLogger;
  // Ratio of the height to width of the screen.
  private final float screenRatio;
  // Index of the last row of the output that contains non-alpha pixels.
  private final int outputLastNonAlphaRow;
  private final Paint chinPaint;

  /**
   * Rejects screens without a chin. Example: a 320x290 screen with outputSizePx 200 gives
   * screenRatio 0.90625 and outputLastNonAlphaRow 181.
   */
  public CookieCutterFactory$CircularChinCookieCutter(
      BitmapDrawableFactory bitmapDrawableFactory,
      int outputSizePx,
      ScreenConfiguration screenConfiguration,
      CwEventLogger cwEventLogger) {
    super(bitmapDrawableFactory, outputSizePx);
    Preconditions.checkArgument(screenConfiguration.hasChin());

    this.cwEventLogger = cwEventLogger;
    this.screenRatio = (float) screenConfiguration.heightPx / (float) screenConfiguration.widthPx;
    this.outputLastNonAlphaRow = (int) (screenRatio * outputSizePx);
    this.chinPaint = new Paint();
    // CLEAR wipes whatever it covers to transparent, so the chin band ends up empty whatever was
    // drawn there.
    this.chinPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    if (Log.isLoggable("CookieCutter", Log.DEBUG)) {
      Log.d(
          "CookieCutter",
          String.format(
              "Created circular chin cookie cutter for screen (h=%d,w=%d), outputSize=%d.Last non-alpha row=%d",
              screenConfiguration.heightPx,
              screenConfiguration.widthPx,
              outputSizePx,
              outputLastNonAlphaRow));
    }
  }

  @Override
  protected final void fillCanvas(Drawable previewDrawable, Canvas canvas) {
    int intrinsicHeight = previewDrawable.getIntrinsicHeight();
    int intrinsicWidth = previewDrawable.getIntrinsicWidth();
    int outputSizePx = this.outputSizePx;

    // A ColorDrawable reports -1 for both sizes, so it takes the square branch without counting as
    // portrait.
    if (intrinsicHeight < intrinsicWidth) {
      // For landscape bitmap, maintain aspect ratio:
      previewDrawable.setBounds(0, 0, outputSizePx, outputLastNonAlphaRow);
      previewDrawable.draw(canvas);
    } else {
      if (intrinsicHeight > intrinsicWidth) {
        cwEventLogger.incrementCounter(Counter.WEAR_HOME_WFP_COOKIE_CUTTER_PORTRAIT_ASPECT);
      }
      // Fall back to square bitmap:
      super.fillCanvas(previewDrawable, canvas);
    }
  }

  @Override
  protected final void postProcess(Canvas canvas) {
    // Clears rows outputLastNonAlphaRow through outputSizePx (181 to 200 in the example). The
    // super call then clears outside the circle, and both steps only clear.
    canvas.drawRect(0f, (float) outputLastNonAlphaRow, outputSizePx, outputSizePx, chinPaint);
    // Don't have to post-process the corners as they will already be cut.
    super.postProcess(canvas);
  }
}
