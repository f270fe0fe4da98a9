/*
 * Animates an expanded card being pushed down off screen and settles its final state. Each frame
 * moves the view from minTranslationY toward screenHeight and fades the scrim from 0.5 to 0. On
 * completion it either hides the card and notifies the controller's listeners, or, if the run was
 * a reverse, restores the expanded layout.
 */
package com.google.android.clockwork.home.hun;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.wearable.view.SimpleAnimatorListener;

import com.google.android.clockwork.common.logging.defs.Counter;

import java.util.Iterator;

final class HeadsUpNotificationController$HideCardAnimatorListener extends SimpleAnimatorListener implements ValueAnimator.AnimatorUpdateListener, HeadsUpNotificationController$ReversibleAnimatorListener {
  /**
   * Set by ReversibleValueAnimator before each start or reverse; it chooses which end state
   * onAnimationComplete applies.
   */
  private boolean reversing;
  private final HeadsUpNotificationController controller;

  HeadsUpNotificationController$HideCardAnimatorListener(HeadsUpNotificationController controller) {
    super();
    this.controller = controller;
  }

  @Override
  public final void setReversing(boolean reversing) {
    this.reversing = reversing;
  }

  @Override
  public final void onAnimationComplete(Animator animator) {
    if ( !this.reversing )
    {
      this.controller.view.setTranslationY(controller.screenHeight);
      this.controller.scrim.setAlpha(0.0f);
      this.controller.cardController.setExpandProgress(0.0f);
      Iterator iterator = this.controller.listeners.iterator();
      while (iterator.hasNext()) {
        ((HeadsUpNotificationController.HeadsUpNotificationControllerListener)iterator.next()).onHide();
      }
      this.controller.homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_EXPANDED_PUSHED_DOWN);
      return;
    }
    this.controller.view.setTranslationY(this.controller.minTranslationY);
    this.controller.scrim.setAlpha(0.5f);
    this.controller.cardController.setExpandProgress(1.0f);
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    float animatedFraction = valueAnimator.getAnimatedFraction();
    float f = 1.0f - animatedFraction;
    // Linear blend: with fraction 0.25, minTranslationY 100 and screenHeight 400, translation is
    // 100 + 75 = 175 and scrim alpha is 0.375.
    this.controller.view.setTranslationY(animatedFraction * controller.screenHeight + f * this.controller.minTranslationY);
    this.controller.scrim.setAlpha(f * 0.5f);
  }
}
