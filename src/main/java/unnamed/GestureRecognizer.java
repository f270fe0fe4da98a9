package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Interface defining gesture recognition. */
public interface GestureRecognizer {
  /** Ignores the event; the recognizer keeps observing. */
  int ACTION_IGNORE = 0;
  /** Stops observing; the recognizer receives a cancel event. */
  int ACTION_CANCELED = 1;
  /** Captures the gesture exclusively. */
  int ACTION_CAPTURE = 2;
  /** Cancels the other recognizers and stops dispatching the rest of the gesture. */
  int ACTION_PROTECT = 3;

  /** Receives the events of a gesture that this recognizer has captured. */
  void onRecognizerEvent(MotionEvent event, VelocityTrackerHolder tracker);

  /*
   * Returns one of the ACTION_* values; any other value is treated like ACTION_PROTECT.
   */
  int handleTouch(View view, MotionEvent event, VelocityTrackerHolder tracker);
}
