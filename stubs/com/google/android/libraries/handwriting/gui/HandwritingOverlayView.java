// Stand-in for the handwriting library's overlay view (kept with the project sources because it
// hands each point to the project's MultiTargetHolder): draws the touch points of the strokes being
// written, as dots of the set color and size, and passes each point to its touch listener.
package com.google.android.libraries.handwriting.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;
import java.util.List;

public class HandwritingOverlayView extends View {
    /** Told of every point written (x, y, event time, pressure); may be null. */
    public MultiTargetHolder touchListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<float[]> points = new ArrayList<>();
    private float touchPointSize = 1.0f;
    private float minTouchPointSize = 1.0f;

    public HandwritingOverlayView(Context context) {
        super(context);
    }

    public HandwritingOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HandwritingOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouchPointColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTouchPointSize(float size) {
        touchPointSize = size;
        invalidate();
    }

    public void setMinTouchPointSize(float size) {
        minTouchPointSize = size;
        invalidate();
    }

    /** The scale the overlay is drawn at (callers read it after resetting the view's scale). */
    public float getCellScale() {
        return getScaleX();
    }

    /** Removes every point drawn so far. */
    public void clear() {
        points.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getHistorySize(); i++) {
                addPoint(event.getHistoricalX(i), event.getHistoricalY(i), event.getHistoricalEventTime(i), event.getHistoricalPressure(i));
            }
            addPoint(event.getX(), event.getY(), event.getEventTime(), event.getPressure());
        }
        return true;
    }

    private void addPoint(float x, float y, long time, float pressure) {
        points.add(new float[] {x, y, pressure});
        if (touchListener != null) {
            touchListener.G(x, y, time, pressure);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (float[] point : points) {
            // Harder presses draw larger dots, never below the minimum size.
            float radius = Math.max(minTouchPointSize, touchPointSize * Math.min(1.0f, point[2])) / 2.0f;
            canvas.drawCircle(point[0], point[1], radius, paint);
        }
    }
}
