package com.google.android.clockwork.sysui.experiences.contacts.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A {@link Drawable} that draws the upper-cased first letter of a text.
 * Also draws a circle background behind the letter.
 */
public final class ContactInitialDrawable extends Drawable {

  private final Paint textPaint = new Paint();
  private final Paint circlePaint = new Paint();

  /**
   * A single space, so draw() always has one character; empty input maps back to it.
   */
  private String text = " ";

  public ContactInitialDrawable(Resources resources) {
    textPaint.setColor(resources.getColor(2131099787));
    textPaint.setAntiAlias(true);
    textPaint.setStyle(Paint.Style.FILL);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(resources.getDimensionPixelSize(2131165468));
    textPaint.setTypeface(Typeface.create("roboto", Typeface.NORMAL));

    circlePaint.setAntiAlias(true);
    circlePaint.setStyle(Paint.Style.FILL);
  }

  @Override
  public void draw(Canvas canvas) {
    // Radius is half the height, so the circle fits only when height is not greater than width.
    // The text baseline is (height - ascent - descent) / 2; with height 100, ascent -30 and
    // descent 8 it is 61.
    Rect bounds = getBounds();

    // Draw background circle.
    canvas.drawCircle(
        bounds.width() / 2f, bounds.height() / 2f, bounds.height() / 2f, circlePaint);

    // Draw the text centered vertically, based on its ascent and descent.
    canvas.drawText(
        text,
        bounds.width() / 2f,
        (bounds.height() - textPaint.ascent() - textPaint.descent()) / 2,
        textPaint);
  }

  /** Sets the text whose upper-cased first character is drawn in the center of the drawable. */
  public void setText(String text) {
    // A null text throws here.
    if (text.isEmpty()) {
      this.text = " ";
    } else {
      // Only the first char is kept, e.g. "anna" becomes "A".
      this.text = String.valueOf(Character.toUpperCase(text.charAt(0)));
    }
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    textPaint.setAlpha(alpha);
    circlePaint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    // Only the letter is filtered; the circle keeps its color.
    textPaint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  public void setBackgroundCircleColor(int color) {
    circlePaint.setColor(color);
    invalidateSelf();
  }
}
