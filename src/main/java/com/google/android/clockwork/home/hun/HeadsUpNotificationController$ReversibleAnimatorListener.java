package com.google.android.clockwork.home.hun;

import android.animation.Animator;

/**
 * Listener interface that can be set to a reversable animator to determine if animation was started going backwards
 */
interface HeadsUpNotificationController$ReversibleAnimatorListener extends Animator.AnimatorListener {
  /**
   * Called before each start or reverse, so the completion callback knows which end was reached.
   */
  void setReversing(boolean reversing);
}
