/*
 * Animates a fraction from 0 to 1 and, on every frame, reports the animated fraction and the
 * newCardFromTop flag to one callback; the animator registers itself as its own update listener.
 */
package com.google.android.clockwork.home.module.stream;

import android.animation.ValueAnimator;

/**
 * Controls the animation of each card in the stream.
 */
public final class StreamCardAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Read on every frame, so a change during an animation affects the frames that follow.
     */
    public boolean newCardFromTop;
    private final StreamCardAnimator$Callback callback;

    public StreamCardAnimator(StreamCardAnimator$Callback callback) {
        this.callback = callback;
        this.setFloatValues(0f, 1f);
        this.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        callback.onUpdate(animation.getAnimatedFraction(), newCardFromTop);
    }
}
