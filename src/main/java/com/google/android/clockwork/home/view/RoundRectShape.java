/*
 * Draws a pill shape, with corner radius half the height, from a path that onResize rebuilds and
 * draw only replays.
 */
package com.google.android.clockwork.home.view;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RectShape;

/**
 * A rounded-corner RectShape whose corner radius is half of its height.
 */
public final class RoundRectShape extends RectShape {
    private Path mPath = new Path();

    @Override
    public void draw(Canvas canvas, Paint paint) {
        canvas.drawPath(mPath, paint);
    }

    @Override
    public void getOutline(Outline outline) {
        RectF r = rect();
        // Rounding left and top up and right and bottom down keeps the integer outline inside the
        // float bounds, e.g. left 0.4 and right 99.6 give 1 and 99.
        outline.setRoundRect(
                (int) Math.ceil(r.left),
                (int) Math.ceil(r.top),
                (int) Math.floor(r.right),
                (int) Math.floor(r.bottom),
                r.height() / 2);
    }

    @Override
    protected final void onResize(float width, float height) {
        super.onResize(width, height);
        RectF rect = rect();
        mPath.reset();
        mPath.addRoundRect(rect, rect.height() / 2, rect.height() / 2, Path.Direction.CW);
    }

    @Override
    public final RoundRectShape clone() throws CloneNotSupportedException {
        RoundRectShape shape = (RoundRectShape) super.clone();
        // The clone gets its own Path copy so that resizing one shape cannot change the other's
        // path.
        shape.mPath = new Path(this.mPath);
        return shape;
    }
}
