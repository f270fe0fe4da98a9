/*
 * Extends ValueAnimator so that, before it runs forward or backward, every attached listener
 * implementing the reversible listener interface is told the direction, letting its completion
 * handler pick the matching end state.
 */
package com.google.android.clockwork.home.hun;

import android.animation.ValueAnimator;

import java.util.Iterator;

/**
 * Wrapper for {@link ValueAnimator} that allows to notify
 * {@link HeadsUpNotificationController$ReversibleAnimatorListener} if it was reversed.
 */
class HeadsUpNotificationController$ReversibleValueAnimator extends ValueAnimator {
  @Override
  public void start() {
    Iterator iterator = this.getListeners().iterator();
    while (iterator.hasNext()) {
      AnimatorListener animatorListener = (AnimatorListener)iterator.next();
      if (!(animatorListener instanceof HeadsUpNotificationController$ReversibleAnimatorListener)) continue;
      ((HeadsUpNotificationController$ReversibleAnimatorListener)animatorListener).setReversing(false);
    }
    // Flags are set before super.start, so listeners already know the direction when the
    // animation's callbacks begin; listeners of other types are left untouched.
    super.start();
  }

  @Override
  public void reverse() {
    Iterator iterator = this.getListeners().iterator();
    while (iterator.hasNext()) {
      AnimatorListener animatorListener = (AnimatorListener)iterator.next();
      if (!(animatorListener instanceof HeadsUpNotificationController$ReversibleAnimatorListener)) continue;
      ((HeadsUpNotificationController$ReversibleAnimatorListener)animatorListener).setReversing(true);
    }
    super.reverse();
  }
}
