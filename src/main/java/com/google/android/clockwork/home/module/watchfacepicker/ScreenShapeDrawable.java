/*
 * Fills the drawable bounds in the display's shape, as described by the GestureHost values: a
 * plain rectangle, a rounded rectangle scaled to the bounds, a circle, or a circle with a flat
 * bottom edge when hasChin() is true. The flat-edged path costs the most to build, so it is cached
 * and cleared by onBoundsChange.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import unnamed.GestureHost;

/**
 * Drawable that can match the screen shape.
 */
public class ScreenShapeDrawable extends Drawable {

    private final GestureHost screenConfig;
    private final Paint paint;
    private Path chinPath;

    public ScreenShapeDrawable(GestureHost screenConfig, int color) {
        this.screenConfig = screenConfig;

        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds the shape in fractions of the bounds. For example, with visibleHeight 290 and width
     * 320, the ratio is 0.906 and the flat line lies 0.406 below the centre. acos(0.8125) is about
     * 35.7°, and the half chord is √(0.25−0.165) ≈ 0.29. So the line runs from x 0.21 to 0.79 at y
     * 0.906, and the arc starts at 125.7° and sweeps 288.6° clockwise (Android angles, 0° at the
     * right, 90° at the bottom). Its end point lands back on the line's right end.
     */
    private Path createChinPath(Rect bounds) {
        float widthRatio =
                (float) screenConfig.visibleHeight / screenConfig.width;
        float horizontalOffset = widthRatio - 0.5f; // distance from the circle center to the line
        float arcAngleDiff = (float)
                Math.toDegrees(Math.acos(horizontalOffset / 0.5f)); // Angle between vertical line
            // from circle center to starting point of the arc and line from center to arc center
        float lineY = widthRatio; // Fraction of the height at which the line lies, from the top.
        float lineThickness = (float) Math.sqrt(0.25f - horizontalOffset * horizontalOffset);
        float lineStart = 0.5f - lineThickness;
        float lineEnd = 0.5f + lineThickness;

        int left = bounds.left;
        int width = bounds.width();
        float arcStartAngle = 90.0f + arcAngleDiff;
        float arcSweepAngle = 360.0f - 2 * arcAngleDiff;
        float x1, x2;
        float y = bounds.top + bounds.height() * lineY;

        x1 = left + width * lineEnd;
        x2 = left + width * lineStart;

        Path path = new Path();
        path.moveTo(x1, y);
        path.lineTo(x2, y);
        // forceMoveTo is false, so the arc joins the end of the line with no gap. The arc starts
        // at the line's left end, and close() joins its end to the right end.
        path.arcTo(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom,
                arcStartAngle,
                arcSweepAngle,
                false);
        path.close();
        return path;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (!screenConfig.isRound) {
            if (screenConfig.roundedCornerPixels == 0) {
                canvas.drawRect(bounds, paint);
            } else {
                // Scales the device corner radius to these bounds. For example, bounds 200px wide
                // on a 400px screen with 20px corners give a radius of 10.
                float radius = bounds.width()
                    * screenConfig.roundedCornerPixels / screenConfig.width;
                canvas.drawRoundRect(
                        bounds.left, bounds.top, bounds.right, bounds.bottom,
                        radius, radius, paint);
            }
        } else {
            if (screenConfig.hasChin()) {
                // The path depends only on the bounds, so it is built lazily on the first draw and
                // reused until the bounds change.
                if (chinPath == null) {
                    chinPath = createChinPath(bounds);
                }
                canvas.drawPath(chinPath, paint);
            } else {
                canvas.drawCircle(
                        bounds.centerX(),
                        bounds.centerY(),
                        bounds.width() / 2,
                        paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Parts of the bounds outside the shape are left unpainted, and alpha can be lowered
        // through setAlpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Clearing the cache forces the next draw to rebuild the chin path for the new bounds.
        chinPath = null;
    }
}
