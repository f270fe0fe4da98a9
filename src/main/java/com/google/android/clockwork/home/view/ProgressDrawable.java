/*
 * Draws a circular progress ring: a full circle stroked with the background paint, with an arc on
 * top stroked with the foreground paint, both at the same width. Callers set the stroke width, the
 * colors and the progress. onBoundsChange shrinks the bounds by half the stroke width and derives
 * the radius from them. draw then uses those inset bounds, that radius and the sweep angle that
 * setProgress stored.
 */
package com.google.android.clockwork.home.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ProgressDrawable extends Drawable
{
    private static final float MAX_ANGLE = 360.0F;
    /**
     * On a Canvas, 0 degrees points to three o'clock and angles grow clockwise, so 270 puts the
     * start of the arc at the top.
     */
    private static final float TOP_ANGLE = 270.0F;
    private final Paint backgroundPaint;
    private final RectF insetBounds;
    private final Paint foregroundPaint;
    private float radius;
    /**
     * Applied only inside onBoundsChange, so a stroke width set after the bounds takes no effect
     * on geometry until the bounds change again.
     */
    private int strokeInset;
    private float sweepAngle;

    public ProgressDrawable()
    {
        foregroundPaint = new Paint();
        foregroundPaint.setAntiAlias(true);
        foregroundPaint.setStyle(Paint.Style.STROKE);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        insetBounds = new RectF();
    }

    @Override
    public void draw(Canvas canvas)
    {
        // The circle and the arc share the inset rectangle's center, so the progress arc lies
        // exactly over the background track.
        canvas.drawCircle(insetBounds.centerX(), insetBounds.centerY(), radius, backgroundPaint);
        canvas.drawArc(insetBounds, TOP_ANGLE, sweepAngle, false, foregroundPaint);
    }

    @Override
    public int getAlpha()
    {
        return foregroundPaint.getAlpha();
    }

    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    public float getSweepAngle()
    {
        return sweepAngle;
    }

    protected void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);
        insetBounds.set(bounds);
        insetBounds.inset(strokeInset, strokeInset);
        // Bounds of 100x100 with a stroke of 10 give an inset of 5, an inset height of 90 and a
        // radius of 45, which is the stroke centerline, so the whole stroke stays inside the
        // original bounds.
        radius = insetBounds.height() / 2.0F;
    }

    public void setAlpha(int alpha)
    {
        foregroundPaint.setAlpha(alpha);
        backgroundPaint.setAlpha(alpha);
    }

    public void setBackgroundTint(int tint)
    {
        backgroundPaint.setColor(tint);
    }

    public void setColorFilter(ColorFilter cf) {
        foregroundPaint.setColorFilter(cf);
    }

    public void setProgress(float progress)
    {
        // Progress is a fraction of a full turn, so 0.25 gives 90 degrees, a quarter arc clockwise
        // from the top.
        sweepAngle = (progress * MAX_ANGLE);
        invalidateSelf();
    }

    public void setStrokeWidth(int width)
    {
        foregroundPaint.setStrokeWidth(width);
        backgroundPaint.setStrokeWidth(width);
        // Integer division rounds down, so a width of 5 gives an inset of 2.
        strokeInset = (width / 2);
    }

    public void setTint(int tint) {
        foregroundPaint.setColor(tint);
    }
}
