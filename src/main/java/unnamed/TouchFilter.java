package unnamed;

import android.view.MotionEvent;

/** Returns true for the touch events a view should not handle as usual. */
public interface TouchFilter {
    boolean filter(MotionEvent motionEvent);
}
