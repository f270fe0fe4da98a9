package com.google.android.clockwork.home.view.ambient;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;

/**
 * A {@code Drawable} which displays an unread dot. Normally it draws a white ring around a
 * black circle with a white dot at its center. When in ambient mode, it only draws a white
 * hollow circle (without the black circle background).
 */
public final class UnreadDotDrawable extends Drawable {

    private static final String TAG = "UnreadDot";

    private final Paint backgroundPaint;
    private final Paint circlePaint;
    private final Paint dotPaint;
    /**
     * Fixed at construction, so switching between the two looks needs a new instance.
     */
    private final boolean isAmbient;

    /**
     * The given paints are reconfigured in place. Their style, color and anti-aliasing are
     * overwritten here.
     */
    public UnreadDotDrawable(Paint circlePaint, Paint backgroundPaint, Paint dotPaint,
            boolean isAmbient) {
        this.isAmbient = isAmbient;
        this.circlePaint = circlePaint;
        this.backgroundPaint = backgroundPaint;
        this.dotPaint = dotPaint;

        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setColor(Color.WHITE);

        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(Color.BLACK);

        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.dotPaint.setColor(Color.WHITE);
    }

    /**
     * Creates a instance of {@code UnreadDotDrawable}
     *
     * @param isAmbient If set to true, will only display an outlined circle (without a
     * black background).
     */
    public UnreadDotDrawable(boolean isAmbient) {
        this(new Paint(), new Paint(), new Paint(), isAmbient);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        // The smaller side sets the size so the circle fits non-square bounds. For a diameter of
        // 80, the stroke is 10 and the ring is centered at 35, spanning 30 to 40. The background
        // radius is 30 and the dot radius is 20. The ambient ring is centered at 25 and spans 20
        // to 30.
        final float diameter = Math.min(bounds.width(), bounds.height());
        final float cx = bounds.width() / 2;
        final float cy = bounds.height() / 2;
        final float strokeWidth = diameter / 8f;
        final float outerRadius = diameter / 2f;
        final float innerRadius = outerRadius - (strokeWidth / 2f);
        final float backgroundRadius = outerRadius - strokeWidth;
        final float dotRadius = diameter / 4f;
        final float ambientDotRadius = backgroundRadius - (strokeWidth / 2f);

        circlePaint.setStrokeWidth(strokeWidth);
        if (!isAmbient) {
            canvas.drawCircle(cx, cy, innerRadius, circlePaint);
            canvas.drawCircle(cx, cy, backgroundRadius, backgroundPaint);
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
        } else {
            canvas.drawCircle(cx, cy, ambientDotRadius, circlePaint);
        }
        // Skipped unless verbose logging is enabled for the tag, because draw runs often.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, new StringBuilder(50)
                .append("Adding unread dot with size ")
                .append(diameter)
                .append(" pixel.")
                .toString());
        }
    }

    public int getCircleColor() {
        return circlePaint.getColor();
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        backgroundPaint.setAlpha(alpha);
        dotPaint.setAlpha(alpha);
        invalidateSelf();
    }

    /**
     * Does not invalidate, so the change shows on the next draw.
     */
    public void setAntiAlias(boolean aa) {
        circlePaint.setAntiAlias(aa);
        backgroundPaint.setAntiAlias(aa);
        dotPaint.setAntiAlias(aa);
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        circlePaint.setColorFilter(cf);
        backgroundPaint.setColorFilter(cf);
        dotPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Pixels outside the circle stay transparent, and alpha may be lowered with setAlpha.
        return PixelFormat.TRANSLUCENT;
    }
}
