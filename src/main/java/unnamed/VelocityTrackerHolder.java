package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;

/**
 * Holds a VelocityTracker that is obtained on the first movement. The owner recycles it and clears
 * the field when a gesture ends.
 */
public final class VelocityTrackerHolder {
    /** Null until the first movement after a reset. */
    public VelocityTracker tracker;

    public final void addMovement(MotionEvent event) {
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
    }
}
