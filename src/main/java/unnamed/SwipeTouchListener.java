/*
 * Sends touch events to a drag recognizer whose client is a SwipeDismissCallback, downward when
 * position is 2, and maps the recognizer's validated-drag state to this listener's result codes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;

public final class SwipeTouchListener implements GestureRecognizer {
    private final DragGestureRecognizer recognizer;
    final StreamCard owner;

    public SwipeTouchListener(StreamCard streamCard, int touchSlop, int position) {
        this.owner = streamCard;
        this.recognizer = new DragGestureRecognizer(touchSlop);
        this.recognizer.setClient(1, new SwipeDismissCallback(this, position == 2));
    }

    @Override
    public int handleTouch(View view, MotionEvent motionEvent, VelocityTrackerHolder velocityTrackerHolder) {
        // The recognizer tracks the velocity itself, so the shared holder is not read.
        this.recognizer.onTouchEvent(motionEvent, null);
        // Passes no velocity holder to the recognizer; the one handed in is not used.
        int state = this.recognizer.getValidatedDrag();
        // State 1 maps to 2, state 0 to 0, and any other state to 1.
        if (state == 1) {
            return 2;
        }
        return state == 0 ? 0 : 1;
    }

    @Override
    public void onRecognizerEvent(MotionEvent motionEvent, VelocityTrackerHolder velocityTrackerHolder) {
        // Events after recognition also go to the recognizer, so the callback keeps receiving drag
        // updates.
        this.recognizer.onTouchEvent(motionEvent, null);
    }
}
