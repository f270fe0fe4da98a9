/*
 * Adapts a VelocityDetector to GestureRecognizer: every event reaches the detector, and
 * handleTouch also returns a code chosen from the detector's state afterwards.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A {@link GestureRecognizer} that feeds touch events into a {@link VelocityDetector}.
 */
public final class TouchHandler implements GestureRecognizer {

    public final VelocityDetector detector;

    public TouchHandler(int touchSlop) {
        detector = new VelocityDetector(touchSlop);
        detector.reset();
    }

    @Override
    public int handleTouch(View view, MotionEvent event,
                                     VelocityTrackerHolder velocityTrackerHolder) {
        detector.onTouchEvent(event, velocityTrackerHolder);

        int currentState = detector.getState();
        // Detector state 5 becomes 2, state 0 becomes 0, and every other state becomes 1.
        if (currentState == 5) {
            return 2;
        } else if (currentState == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onRecognizerEvent(MotionEvent event, VelocityTrackerHolder velocityTrackerHolder) {
        // Feeds the event without reporting any result.
        detector.onTouchEvent(event, velocityTrackerHolder);
    }
}
