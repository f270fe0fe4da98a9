/*
 * Draws a vertical scroll thumb as a square-capped stroke along the right edge of a RecyclerView.
 * Thumb length follows the visible fraction of the content, clamped between 6.7% and 40% of the
 * view height. Its position follows the scroll offset within a track covering the middle 80% of
 * the height. The opacity scales the thumb color's own alpha channel.
 */
package com.google.android.clockwork.home.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

@Deprecated
public final class SquareScrollBarRenderer implements ScrollBarHelper.ScrollBarRenderer {

    private final int thumbColor;

    private final Paint thumbPaint;

    public SquareScrollBarRenderer(int thumbColor) {
        this.thumbColor = thumbColor;
        this.thumbPaint = new Paint();

        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeCap(Paint.Cap.SQUARE);
        thumbPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas c, RecyclerView recyclerView, float opacity) {
        // Don't draw anything if the scroll bar is completely transparent.
        if (opacity == 0.0f) {
            return;
        }

        float range = recyclerView.computeVerticalScrollRange();

        // A range of zero or less means there is nothing to scroll; returning here also avoids
        // dividing by it below.
        if (range <= 0.0f) {
            return;
        }

        float offset = Math.max(0, recyclerView.computeVerticalScrollOffset());
        float extent = recyclerView.computeVerticalScrollExtent();

        float thumbWidth = recyclerView.getWidth() * 0.02f;
        float availableThumbLength = recyclerView.getHeight() * 0.8f;

        thumbPaint.setStrokeWidth(thumbWidth);
        // The local thumbColor below shadows the field, so argb keeps the base color.
        int argb = thumbColor;
        int thumbColor = Color.argb(
            (int) (Color.alpha(argb) * opacity),
            Color.red(argb),
            Color.green(argb),
            Color.blue(argb)
        );
        if (thumbPaint.getColor() != thumbColor) {
            thumbPaint.setColor(thumbColor);
        }

        // Example: height 400, extent 400, range 1600 gives a track of 320 and 320 * 400 / 1600 =
        // 80, which lies between the minimum 26.8 and the maximum 160.
        float unitLength = availableThumbLength * extent / range;
        float minLength = recyclerView.getHeight() * 0.067f;
        float maxLength = 0.4f * recyclerView.getHeight();
        float thumbLength = unitLength < minLength ? minLength :
            unitLength > maxLength ? maxLength :
                unitLength;

        float relativeThumbOffset =
            availableThumbLength - thumbLength;
        float availableRange =
            range - extent;
        float heightPadding = (
            recyclerView.getHeight() -
                availableThumbLength
        ) / 2.0f;
        // Continuing the example: with offset 600, available range 1200 and 240 of free track, the
        // thumb sits 120 down the track plus padding 40, at y = 160. With no scrollable range it
        // stays at the top of the track.
        float thumbOffset =
            heightPadding + (availableRange > 0.0f ? offset * relativeThumbOffset / availableRange : 0.0f);

        // The stroke is centred on x, so half of its width reaches toward the right edge.
        float x = recyclerView.getWidth() - thumbWidth;
        c.drawLine(x, thumbOffset, x, thumbOffset + thumbLength, thumbPaint);
    }
}
