/*
 * Copies each animated value onto a view's alpha through DrawUtil. The cast at the update step
 * requires an animator that yields Float values, such as one built with ofFloat; other value types
 * throw ClassCastException.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.clockwork.home.view.DrawUtil;

/** Sets the view alpha as the animation runs. */
public final class HideClockAnimationAlphaListener
    implements ValueAnimator.AnimatorUpdateListener {

  private final View view;

  public HideClockAnimationAlphaListener(View view) {
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    DrawUtil.setAcceleratedAlpha(view, (float) animator.getAnimatedValue());
  }
}
