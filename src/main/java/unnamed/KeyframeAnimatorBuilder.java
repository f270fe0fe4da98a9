package unnamed;

/**
 * The settings of a {@link KeyframeAnimator}: one more value than durations, a clock and a
 * callback. The caller checks them before it builds the animator.
 */
public final class KeyframeAnimatorBuilder {
    public Clock clock;
    public float[] values;
    public long[] durations;
    public KeyframeAnimatorCallback callback;
}
