/*
 * FiveFingerTouchDetector calls onMultiTouch once the fifth pointer lift completes its gesture.
 */
package unnamed;

public interface MultiTouchListener {
    void onMultiTouch();
}
