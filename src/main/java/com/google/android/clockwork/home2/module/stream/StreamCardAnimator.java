/*
 * A ValueAnimator from 0 to 1 that listens to its own frames and passes each animated fraction,
 * along with mNewCardFromTop, to its callback.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.ValueAnimator;

public final class StreamCardAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
  public final Callback mCallback;
  /**
   * Read on every frame, so a change while the animator runs applies from the next frame on.
   */
  public boolean mNewCardFromTop;

  public interface Callback {
    void onUpdate(float fraction, boolean newCardFromTop);
  }

  public StreamCardAnimator(Callback callback) {
    mCallback = callback;
    setFloatValues(0.0F, 1.0F);
    addUpdateListener(this);
  }

  public final void onAnimationUpdate(ValueAnimator animator) {
    mCallback.onUpdate(animator.getAnimatedFraction(), mNewCardFromTop);
  }
}
