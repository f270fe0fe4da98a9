/*
 * Detects a long press from touch events. ACTION_DOWN schedules a TaskRunner of kind 1 on a
 * main-looper handler, 500 ms ahead. Lifting early, moving 20 px or more on either axis, or
 * cancelling removes it before it fires. When it fires, the runner sets longPressTriggered and
 * performs the view's long click. handleTouch returns the flag so the caller can consume the rest
 * of the gesture.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/** Detects a long press on a view from its touch events. */
public final class LongPressHelper {
  public final View view;
  public final Handler handler;
  public final Runnable longPressRunnable;
  public boolean longPressTriggered;
  private float downX;
  private float downY;

  public final boolean handleTouch(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Removing first keeps a repeated DOWN from leaving two pending runnables.
        handler.removeCallbacks(longPressRunnable);
        handler.postDelayed(longPressRunnable, 500L);
        downX = event.getX();
        downY = event.getY();
        // The flag resets only here, so after a long press every later event returns true until
        // the next DOWN.
        longPressTriggered = false;
        break;
      case MotionEvent.ACTION_UP:
        if (!longPressTriggered) {
          handler.removeCallbacks(longPressRunnable);
          break;
        }
        break;
      case MotionEvent.ACTION_MOVE:
        // Example: a 25 px move on x cancels the press, while 19 px on both axes keeps it pending.
        if (Math.abs(downX - event.getX()) < 20.0f &&
            Math.abs(downY - event.getY()) < 20.0f) {
          break;
        }
        handler.removeCallbacks(longPressRunnable);
        break;
      case MotionEvent.ACTION_CANCEL:
        handler.removeCallbacks(longPressRunnable);
        break;
    }
    return longPressTriggered;
  }

  public LongPressHelper(View view) {
    this.longPressRunnable = new TaskRunner(this, 1);
    this.handler = new Handler(Looper.getMainLooper());
    this.view = view;
  }
}
