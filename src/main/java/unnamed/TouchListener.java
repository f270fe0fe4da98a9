package unnamed;

import android.view.MotionEvent;

/** Interface to intercept touch events */
public interface TouchListener {
  /** Gives the TouchListener a chance to consume a touch event. */
  boolean onTouchEvent(MotionEvent motionEvent);
}
