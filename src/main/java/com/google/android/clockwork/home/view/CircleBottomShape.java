package com.google.android.clockwork.home.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

/* (non-Javadoc)
 * @see android.graphics.drawable.shapes.RectShape
 *
 * A circle attached to the bottom edge of the display.
 */
public final class CircleBottomShape extends RectShape {
    public CircleBottomShape() {}

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        RectF r = rect();

        // The center sits half the width above the bottom, so the circle touches the bottom edge.
        // A 100x300 rect gives center y 250 and radius 50.
        canvas.drawCircle(r.centerX(), r.bottom-r.width()/2,
                r.width()/2,
                paint);
    }
}
