package com.google.android.clockwork.home.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;

/**
 * An implementation of {@link ScrollBarHelper.ScrollBarRenderer} that draws an arc-shaped scroll bar. */
@Deprecated
public final class RoundScrollBarRenderer implements ScrollBarHelper.ScrollBarRenderer {

    private final int thumbColor;
    private final int trackColor;
    private final Paint thumbPaint = new Paint();
    private final Paint trackPaint = new Paint();
    private final RectF rect = new RectF();

    public RoundScrollBarRenderer(int thumbColor, int trackColor) {
        this.thumbColor = thumbColor;
        this.trackColor = trackColor;

        thumbPaint.setAntiAlias(true);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setStyle(Paint.Style.STROKE);

        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draw the scrollbar in the circular area.
     *
     * <p>This will draw the arc shaped seekbar along the right edge of the round screen, from -45 to
     * 45 degrees.
     *
     * @param canvas To where the seekbar will be drawn.
     * @param recyclerView The needed source of the metrics to calculate the size and position of the
     *     seekbar.
     * @param alpha The alpha value applies to both thumb and track bar.
     */
    @Override
    public void draw(Canvas canvas, RecyclerView recyclerView, float alpha) {
        // Nothing is drawn when invisible or when there is no scroll range. The range check also
        // avoids dividing by zero below.
        if (alpha == 0f) {
            return;
        }
        float verticalRange = recyclerView.computeVerticalScrollRange();
        if (verticalRange <= 0) {
            return;
        }
        int verticalScrollOffset = Math.max(0, recyclerView.computeVerticalScrollOffset());
        float verticalScrollExtent = recyclerView.computeVerticalScrollExtent();

        // 2% of the width, so 320 gives a stroke of 6.4.
        float thickness = recyclerView.getWidth() * 0.02f;
        thumbPaint.setStrokeWidth(thickness);
        trackPaint.setStrokeWidth(thickness);

        int thumbColorWithAlpha = applyAlpha(thumbColor, alpha);
        // The paint color is set only when it changes.
        if (thumbPaint.getColor() != thumbColorWithAlpha) {
            thumbPaint.setColor(thumbColorWithAlpha);
        }

        int trackColorWithAlpha = applyAlpha(trackColor, alpha);
        if (trackPaint.getColor() != trackColorWithAlpha) {
            trackPaint.setColor(trackColorWithAlpha);
        }

        // The thumb spans the visible fraction of the 90° track, clamped to 6°..45°. Extent 300 of
        // range 1200 gives 22.5°.
        float seek = verticalScrollExtent / verticalRange * 90f;
        float seekLength;
        if (seek < 6f) {
            seekLength = 6f;
        } else {
            seekLength = seek > 45f ? 45f : seek;
        }
        float seekSpreadRange = 90f - seekLength;
        // Maps scroll 0..(range - extent) onto -45°..(45° - seekLength). With seekLength 22.5 at
        // halfway this gives -45 + 67.5 * 0.5 = -11.25°.
        float offset = -45f + (verticalRange > verticalScrollExtent
                ? seekSpreadRange * verticalScrollOffset / (verticalRange - verticalScrollExtent)
                : 0f);
        // Inset by half the stroke so the stroke stays inside the view.
        float inset = thickness / 2f;
        rect.set(
                0 + inset,
                0 + inset,
                recyclerView.getWidth() - inset,
                recyclerView.getHeight() - inset);
        // Canvas angles run clockwise from 3 o'clock, so -45°..45° is the right edge.
        canvas.drawArc(rect, -45f, 90f, false, trackPaint);
        canvas.drawArc(rect, offset, seekLength, false, thumbPaint);
    }

    private static int applyAlpha(int color, float alpha) {
        // Scales the color's own alpha: alpha 200 times 0.5 gives 100.
        int alphaMult = (int) (Color.alpha(color) * alpha);
        return Color.argb(alphaMult, Color.red(color), Color.green(color), Color.blue(color));
    }
}
