package com.google.android.clockwork.home.anim;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Utility class for animation a float value.
 */
public abstract class SimpleFloatAnimator {
    public final ValueAnimator animator;

    private final SimpleFloatAnimator$Listener listener;

    /**
     * The listener sets this flag. It is cleared on every start, set on cancel, and read at end to
     * skip onComplete.
     */
    public boolean canceled;

    public SimpleFloatAnimator() {
        animator = new ValueAnimator();

        listener = new SimpleFloatAnimator$Listener(this);
        animator.addUpdateListener(listener);
        animator.addListener(listener);

        canceled = false;
    }

    /** Animate from `from` to `to` over `duration` milliseconds with the given `interpolator`. */
    public void start(float from, float to, long duration, TimeInterpolator interpolator) {
        // Stops any running animation first. Its cancel callback sets canceled, so the interrupted
        // run ends without onComplete.
        animator.cancel();

        animator.setFloatValues(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    /** Called when an animation update occurs. The argument is the current animated value. */
    public abstract void onUpdate(float progress);

    /** Called when the animation completes. */
    public void onComplete() {}
}
