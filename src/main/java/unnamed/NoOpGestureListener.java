package unnamed;

/**
 * Default listener: direction 0, accepts every gesture and ignores all callbacks. Subclasses
 * override what they need.
 */
public class NoOpGestureListener implements GestureListener {

  @Override
  public final int getDirection() {
    return 0;
  }

  @Override
  public boolean shouldHandle(
      float startX, float startY, float displacementX, float displacementY, float velocity) {
    return true;
  }

  @Override
  public void onScrollStarted(float startX, float startY, float velocityX, float velocityY) {}

  @Override
  public void onPress(float x, float y) {}

  @Override
  public void onFlingEnded(float x, float y, float velocityX, float velocityY,
      boolean sledTriggered) {}
}
