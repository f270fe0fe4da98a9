/*
 * Detects a long press inside a central zone of the view. Touch events are fed to a
 * GestureDetector whose LongPressListener does the centre test and sets longPressed. handleTouch
 * then reports ACTION_CAPTURE, so GestureController hands the rest of the gesture to this
 * recognizer. The view size is sampled at ACTION_DOWN for the listener's distance check.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

/** A gesture recognizer that captures long presses near the center of the view. */
public final class AmbientLongPressRecognizer implements GestureRecognizer {

  private final GestureDetector detector;
  public final GestureHost host;
  /**
   * This field may be null; the listener then only marks the press and emits nothing.
   */
  public MultiTargetHolder ambientController;
  public int viewHeight;
  public int viewWidth;
  public boolean longPressed;

  /**
   * Constructs a new {@link AmbientLongPressRecognizer}.
   *
   * @param context context for the gesture detector.
   */
  public AmbientLongPressRecognizer(Context context, GestureHost layoutPolicy) {
    this.host = layoutPolicy;
    this.detector = new GestureDetector(context, new LongPressListener(this));
    this.detector.setIsLongpressEnabled(true);
  }

  @Override
  public final void onRecognizerEvent(MotionEvent event, VelocityTrackerHolder tracker) {}

  @Override
  public final int handleTouch(View view, MotionEvent event, VelocityTrackerHolder tracker) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // The flag and the view size are reset only on ACTION_DOWN, so a long press stays captured
      // until the next gesture starts.
      this.longPressed = false;
      this.viewWidth = view.getWidth();
      this.viewHeight = view.getHeight();
    }
    // The detector may call onLongPress here or later from its own timer. Only the flag state at
    // the moment of the call decides the result.
    this.detector.onTouchEvent(event);
    if (this.longPressed) {
      return GestureRecognizer.ACTION_CAPTURE;
    }
    return GestureRecognizer.ACTION_IGNORE;
  }
}
