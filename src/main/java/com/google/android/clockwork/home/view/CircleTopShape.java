package com.google.android.clockwork.home.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

/* (non-Javadoc)
 * @see android.graphics.drawable.shapes.RectShape
 *
 * A {@link RectShape} sub-class used to draw a circle attached to the top edge of the display.
 */
public final class CircleTopShape extends RectShape {
    public CircleTopShape() {}

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        RectF r = rect();

        // The center sits half the width below the top, so the circle touches the top edge. A
        // 100x300 rect gives center y 50 and radius 50. Height is ignored.
        canvas.drawCircle(r.centerX(), r.top+r.width()/2,
                r.width()/2,
                paint);
    }
}
