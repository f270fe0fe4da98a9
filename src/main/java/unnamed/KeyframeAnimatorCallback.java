package unnamed;

/** Receives each value a {@link KeyframeAnimator} computes. */
public interface KeyframeAnimatorCallback {
    void onValue(float value);
}
