package com.google.android.clockwork.common.wearable.wearmaterial.slider;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The slider's bar: the whole bounds in the base color, the leading fillAmount (0 to 1) of the
 * width in the filled color, and, with n increment separators, n - 1 thin separator lines that cut
 * the bar into n equal steps. fillAmount is the property the slider's fill animator drives.
 */
public final class SliderProgressDrawable extends Drawable {
  private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float fillAmount;
  private int incrementSeparators;

  public float getFillAmount() {
    return this.fillAmount;
  }

  public void setFillAmount(float fillAmount) {
    if (this.fillAmount != fillAmount) {
      this.fillAmount = fillAmount;
      invalidateSelf();
    }
  }

  public void setIncrementSeparators(int incrementSeparators) {
    if (this.incrementSeparators != incrementSeparators) {
      this.incrementSeparators = incrementSeparators;
      invalidateSelf();
    }
  }

  public void setFilledBarColor(int color) {
    this.filledPaint.setColor(color);
    invalidateSelf();
  }

  public void setSeparatorColor(int color) {
    this.separatorPaint.setColor(color);
    invalidateSelf();
  }

  public void setBaseBarColor(int color) {
    this.basePaint.setColor(color);
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();
    canvas.drawRect(bounds, this.basePaint);
    float fill = Math.max(0.0f, Math.min(1.0f, this.fillAmount));
    canvas.drawRect(bounds.left, bounds.top, bounds.left + bounds.width() * fill, bounds.bottom, this.filledPaint);
    if (this.incrementSeparators > 1) {
      // Separators are as wide as a tenth of the bar's height, at least one pixel.
      float separatorWidth = Math.max(1.0f, bounds.height() / 10.0f);
      float step = bounds.width() / (float) this.incrementSeparators;
      for (int i = 1; i < this.incrementSeparators; i++) {
        float x = bounds.left + step * i;
        canvas.drawRect(x - separatorWidth / 2, bounds.top, x + separatorWidth / 2, bounds.bottom, this.separatorPaint);
      }
    }
  }

  @Override
  public void setAlpha(int alpha) {
    this.basePaint.setAlpha(alpha);
    this.filledPaint.setAlpha(alpha);
    this.separatorPaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.basePaint.setColorFilter(colorFilter);
    this.filledPaint.setColorFilter(colorFilter);
    this.separatorPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
