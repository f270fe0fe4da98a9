/*
 * Provides a DragRecognizerClient that accepts every drag and ignores all its callbacks.
 * onTouchDown is final and always returns 0, while the other methods can be overridden by
 * subclasses.
 */
package unnamed;

import com.google.android.clockwork.home.gesture.DragRecognizerClient;

public class NoOpGestureListener implements DragRecognizerClient {

  @Override
  public final int onTouchDown() {
    return 0;
  }

  @Override
  public boolean validateDrag(
      float startX, float startY, float displacementX, float displacementY, float velocity) {
    // Returning true accepts every drag, whatever its start, displacement or velocity.
    return true;
  }

  @Override
  public void onDrag(float startX, float startY, float velocityX, float velocityY) {}

  @Override
  public void onDragStart(float x, float y) {}

  @Override
  public void onDragEnd(float x, float y, float velocityX, float velocityY,
      boolean sledTriggered) {}
}
