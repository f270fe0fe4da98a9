/*
 * Wraps one reusable ValueAnimator that animates the owning ScrollBarHelper's alpha. Its listener
 * applies each frame to the helper and records cancellation in canceled. Call setStartDelay before
 * start, because the delay is read when the animation starts.
 */
package com.google.android.clockwork.home.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Animates a float between two values with the specified animation time and interpolation.
 */
final class SimpleFloatAnimator {
    private final ValueAnimator animator;
    private final SimpleFloatAnimatorListener listener;

    public boolean canceled;
    public final ScrollBarHelper helper;

    SimpleFloatAnimator(ScrollBarHelper helper) {
        this.animator = new ValueAnimator();
        this.listener = new SimpleFloatAnimatorListener(this);
        this.canceled = false;
        this.helper = helper;

        this.animator.addUpdateListener(listener);
        this.animator.addListener(listener);
    }

    public void start
        (float start, float end, long duration, TimeInterpolator interpolator) {
        // Stops any running fade before its values are replaced. Canceling sets canceled, and the
        // following start clears it again.
        animator.cancel();
        animator.setFloatValues(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public void setStartDelay(long startDelay) {
        animator.setStartDelay(startDelay);
    }
}
