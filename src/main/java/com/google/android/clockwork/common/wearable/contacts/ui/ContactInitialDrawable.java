/*
 * Draws one uppercase letter centered on a filled circle that fills the bounds' height. The text
 * paint is set up once from a dimension resource, setText reduces the input to its first
 * character, and setBackgroundCircleColor sets the circle paint; each setter invalidates so draw
 * repaints with the new state.
 */
package com.google.android.clockwork.common.wearable.contacts.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/** Wrapper class that allows an initial to be drawn in a background circle of a given color. */
public final class ContactInitialDrawable extends Drawable {

    private final Paint textPaint = new Paint();
    private final Paint circlePaint = new Paint();
    /**
     * A single space is the default, so drawing before setText shows only the circle.
     */
    private String text = " ";

    public ContactInitialDrawable(final Resources resources) {
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(resources.getDimensionPixelSize(2131165457));
        textPaint.setTypeface(Typeface.create("roboto", Typeface.NORMAL));

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(final Canvas canvas) {
        final Rect bounds = getBounds();
        // The circle is centered in the bounds with a radius of half the height; for 100 by 60
        // bounds that gives center (50, 30) and radius 30.
        canvas.drawCircle(bounds.width() / 2.0F, bounds.height() / 2.0F, bounds.height() / 2.0F, circlePaint);
        canvas.drawText(
                text,
                bounds.width() / 2.0F,
                (bounds.height() - textPaint.ascent() - textPaint.descent()) / 2,
                textPaint);
    }

    @Override
    public void setAlpha(final int alpha) {
        // Alpha is applied to both paints, so the letter and circle fade together.
        textPaint.setAlpha(alpha);
        circlePaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        // Only the text paint gets the filter; the circle keeps its own color.
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public void setText(final String text) {
        // Empty input maps to a space; a null argument throws NullPointerException from isEmpty.
        if (text.isEmpty()) {
            this.text = " ";
        } else {
            // Only the first character is kept and uppercased, so "alice" becomes "A".
            this.text = String.valueOf(Character.toUpperCase(text.charAt(0)));
        }
        invalidateSelf();
    }

    public void setBackgroundCircleColor(final int color) {
        circlePaint.setColor(color);
        invalidateSelf();
    }
}
