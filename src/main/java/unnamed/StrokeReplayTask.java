/*
 * Replays one stored handwriting point as a synthetic MotionEvent on a HandwritingOverlayView. It
 * scales the point from the stroke list's size to the target width and height and shifts its time
 * from startTime onto eventTime.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.libraries.handwriting.base.Stroke;
import com.google.android.libraries.handwriting.base.StrokeList;
import com.google.android.libraries.handwriting.gui.HandwritingOverlayView;

public final class StrokeReplayTask implements Runnable {
    public final MultiTargetHolder controller;
    public final long downTime;
    public final long eventTime;
    public final Stroke.Point point;
    public final float startTime;
    public final int action;
    public final int width;
    public final StrokeList strokeList;
    public final int height;
    
    @Override
    public final void run() {
        final MultiTargetHolder controller = this.controller;
        final long downTime = this.downTime;
        final long eventTime = this.eventTime;
        final Stroke.Point point = this.point;
        final float startTime = this.startTime;
        final int action = this.action;
        final int width = this.width;
        final StrokeList list = this.strokeList;
        // The event time is eventTime plus (point.time - startTime), truncated to long. x is width *
        // point.x / list.width, and y is height * point.y / list.height; for example, 320 * 50 / 100 gives
        // 160. point.pressure is passed as pressure, and size and both precisions are 1.
        final MotionEvent obtain = MotionEvent.obtain(downTime, eventTime + (long)(point.time - startTime), action, width * point.x / list.width, this.height * this.point.y / this.strokeList.height, this.point.pressure, 1.0f, 0, 1.0f, 1.0f, 0 , 0);
        final HandwritingOverlayView handwritingOverlayView = (HandwritingOverlayView)controller.a;
        handwritingOverlayView.dispatchTouchEvent(obtain);
        // dispatchTouchEvent returns before this line, so the event can go back to the MotionEvent
        // pool.
        obtain.recycle();
    }
    
    public StrokeReplayTask(final MultiTargetHolder controller, final long downTime, final long eventTime, final Stroke.Point point, final float startTime, final int action, final int width, final StrokeList strokeList, final int height) {
        this.controller = controller;
        this.downTime = downTime;
        this.eventTime = eventTime;
        this.point = point;
        this.startTime = startTime;
        this.action = action;
        this.width = width;
        this.strokeList = strokeList;
        this.height = height;
    }
}
