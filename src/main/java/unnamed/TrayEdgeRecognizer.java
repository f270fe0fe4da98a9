package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;

/**
 * Hands drags along the tray's axis (1 vertical, 2 horizontal) to the tray's state machine.
 */
public final class TrayEdgeRecognizer implements GestureRecognizer {
    private final DragGestureRecognizer dragRecognizer;
    private final int direction;

    public TrayEdgeRecognizer(TrayStateMachine tray, int touchSlop, int direction) {
        this.dragRecognizer = new DragGestureRecognizer(touchSlop);
        this.direction = direction;
        this.dragRecognizer.setClient(direction, tray);
    }

    /**
     * Captures once the validated drag runs along the tray's axis, gives up on a drag along the
     * other axis, and keeps observing while no drag is validated.
     */
    @Override
    public final int handleTouch(View view, MotionEvent event, VelocityTrackerHolder tracker) {
        // The recognizer tracks the velocity itself, so the shared holder is not read.
        this.dragRecognizer.onTouchEvent(event, null);
        int validatedDrag = this.dragRecognizer.getValidatedDrag();
        if (validatedDrag == this.direction) {
            return ACTION_CAPTURE;
        }
        return validatedDrag != 0 ? ACTION_CANCELED : ACTION_IGNORE;
    }

    /** Captured events keep feeding the drag, so the tray follows the finger. */
    @Override
    public final void onRecognizerEvent(MotionEvent event, VelocityTrackerHolder tracker) {
        this.dragRecognizer.onTouchEvent(event, null);
    }
}
