package com.google.android.clockwork.home.module.watchfacepicker.preview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.ViewOutlineProvider;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.home.view.Outlines;

/** Cookie cutter that assumes the screen has a circular display and no chin. */
public class CookieCutterFactory$CircularCookieCutter extends ScreenShapedCookieCutter {
  private final Paint circularPaint = new Paint();

  public CookieCutterFactory$CircularCookieCutter(
      BitmapDrawableFactory bitmapDrawableFactory, int outputSizePx) {
    // Corner radius 0 makes the base postProcess a no-op. This class replaces it and does not call
    // super.
    super(bitmapDrawableFactory, outputSizePx, /* circularCornerRadius= */ 0);
    circularPaint.setAntiAlias(true);
    circularPaint.setColor(Color.TRANSPARENT);
    circularPaint.setStyle(Paint.Style.STROKE);
    circularPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    // The stroke is centered on a circle of 1.5x the inscribed radius, so its inner edge lies on
    // the inscribed circle and it covers the corners outside it.
    circularPaint.setStrokeWidth(outputSizePx * 0.5f);
  }

  @Override
  public final ViewOutlineProvider getOutlineProvider() {
    // Pairs with the inscribed-circle cut in postProcess.
    return Outlines.ROUND_OUTLINE;
  }

  @Override
  protected void postProcess(Canvas canvas) {
    // Clears everything outside the inscribed circle, so the contents won't appear outside it no
    // matter what view outline provider is applied.
    float radius = outputSizePx * 0.5f;

    // Log the radius when verbose logging is on for the "CookieCutter" tag.
    if (Log.isLoggable("CookieCutter", Log.VERBOSE)) {
      Log.v("CookieCutter", String.format("Painting out circle with radius %.2f", radius));
    }
    // Blit out corners as "transparent":
    canvas.drawCircle(radius, radius, radius * 3.f / 2, circularPaint);
  }
}
