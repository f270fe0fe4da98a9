package com.google.android.clockwork.home.module.stream;

/**
 * A callback that should be hit on every frame of the stream card animation.
 */
public interface StreamCardAnimator$Callback {
    /**
     * fraction is the interpolated 0..1 value, and fromTop mirrors newCardFromTop.
     */
    void onUpdate(float fraction, boolean fromTop);
}
