/*
 * Receives a touch event together with a display mode and returns a boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventHandler {
    boolean dispatchTouch(DisplayMode displayMode, MotionEvent motionEvent);
}
