/*
 * Drives the card between its peek position and its expanded position, and settles the outcome.
 * Forward runs move the view up to minTranslationY while expand progress and scrim alpha rise;
 * reversed runs move it back down to peekTranslation, or to screenHeight when the
 * ShowCardAnimator's hide flag is set. The card background is revealed with a circular animation
 * once the fraction leaves zero and shrunk again when it returns to zero. Completion either marks
 * the card expanded, hides everything and notifies listeners, or returns to the peek and schedules
 * the icon to hide after the controller's timeout.
 */
package com.google.android.clockwork.home.hun;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.wearable.view.SimpleAnimatorListener;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.google.android.clockwork.common.logging.defs.Counter;

import java.util.Iterator;

/**
 * Listens to {@link ValueAnimator} from show card and end state.
 */
final class HeadsUpNotificationController$ShowCardAnimatorListener extends SimpleAnimatorListener implements ValueAnimator.AnimatorUpdateListener, HeadsUpNotificationController$ReversibleAnimatorListener {
  /**
   * Direction flag written by ReversibleValueAnimator before start or reverse.
   */
  private boolean reversing;
  private final HeadsUpNotificationController controller;

  HeadsUpNotificationController$ShowCardAnimatorListener(HeadsUpNotificationController controller) {
    super();
    this.controller = controller;
  }
  @Override
  public final void setReversing(boolean reversing) {
    this.reversing = reversing;
  }

  @Override
  public final void onAnimationComplete(Animator animator) {
    if (!this.reversing) {
      this.controller.view.setTranslationY(controller.minTranslationY);
      this.controller.scrim.setAlpha(0.5f);
      this.controller.iconController.setExpandProgress(1.0f);
      this.controller.cardController.setExpandProgress(1.0f);
      controller.cardExpanded = true;
      this.controller.homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_EXPANDED);
      return;
    }
    // The animator is expected to be a ShowCardAnimator; any other animator here fails the cast.
    if (((HeadsUpNotificationController$ShowCardAnimator)animator).hide) {
      this.controller.scrim.setAlpha(0.0f);
      this.controller.iconController.setExpandProgress(0.0f);
      this.controller.cardController.setExpandProgress(0.0f);
      Iterator iterator = controller.listeners.iterator();
      while (iterator.hasNext()) {
        ((HeadsUpNotificationController.HeadsUpNotificationControllerListener)iterator.next()).onHide();
      }
      this.controller.homeVisitsLogger.incrementCounter(Counter.WEAR_HOME_HUN_COLLAPSED_PUSHED_DOWN);
      return;
    }
    // Reversed without hide: the card is back at its peek, so the icon hide animation is queued to
    // start after the timeout.
    this.controller.scrim.setAlpha(0.0f);
    this.controller.hideIconAnimator.setStartDelay(this.controller.getTimeoutMs());
    this.controller.hideIconAnimator.start();
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    float animatedFraction = valueAnimator.getAnimatedFraction();
    float inverseAnimatedFraction = 1.0f - animatedFraction;
    // End point of reversed motion: off screen when hiding, otherwise the peek position.
    int targetTranslation = ((HeadsUpNotificationController$ShowCardAnimator)valueAnimator).hide ? this.controller.screenHeight : this.controller.peekTranslation;
    if ( animatedFraction > 0.0f )
    {
      HeadsUpNotificationCardController cardController = this.controller.cardController;
      // Read before this frame's translation update further down, so the reveal centre uses the
      // previous frame's position; for example, a translation of 300 gives a centre at y 150.
      int revealCenterY = (int)(this.controller.view.getTranslationY() / 2.0f);
      // Reveal the card background with a circular animation.
      if (!cardController.visible) {
        cardController.visible = true;
        cardController.parent.setVisibility(View.VISIBLE);
        // Cancelling the opposite animator keeps a shrink and a grow from running on the
        // background at once.
        if (cardController.hideCardBackgroundAnimator != null) {
          cardController.hideCardBackgroundAnimator.cancel();
          cardController.hideCardBackgroundAnimator = null;
        }
        // The radius grows from 0 to the full window width around the horizontal centre.
        cardController.showCardBackgroundAnimator = ViewAnimationUtils.createCircularReveal(cardController.cardBackground, cardController.windowWidth / 2, revealCenterY, 0.0f, cardController.windowWidth);
        cardController.showCardBackgroundAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        cardController.showCardBackgroundAnimator.setDuration(230L);
        cardController.showCardBackgroundAnimator.addListener(new HeadsUpNotificationCardController$2(cardController));
        cardController.cardBackground.setVisibility(View.VISIBLE);
        cardController.showCardBackgroundAnimator.start();
      }
      this.controller.scrim.setAlpha(animatedFraction * 0.5f);
    } 
    else
    {
      HeadsUpNotificationCardController cardController = this.controller.cardController;
      int revealCenterY = (int)(this.controller.view.getTranslationY() / 2.0f);
      // Hide the card background with a shrinking circular animation.
      if (cardController.visible) {
        cardController.visible = false;
        if (cardController.showCardBackgroundAnimator != null) {
          cardController.showCardBackgroundAnimator.cancel();
          cardController.showCardBackgroundAnimator = null;
        }
        // Shrinks from the full window width to 0, faster than the 230 ms reveal.
        cardController.hideCardBackgroundAnimator = ViewAnimationUtils.createCircularReveal(cardController.cardBackground, cardController.windowWidth / 2, revealCenterY, cardController.windowWidth, 0.0f);
        cardController.hideCardBackgroundAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        cardController.hideCardBackgroundAnimator.setDuration(160L);
        cardController.hideCardBackgroundAnimator.addListener(new HeadsUpNotificationCardController$3(cardController));
        cardController.hideCardBackgroundAnimator.start();
      }
      this.controller.scrim.setAlpha(0.0f);
    }
    // The view is moved only while the animator is running.
    if ( valueAnimator.isRunning() )
    {
      // At fraction 1 this is minTranslationY and at 0 the target; with minTranslationY 50,
      // peekTranslation 250 and fraction 0.5 it gives 50 + 0.5 × 200 = 150.
      this.controller.view.setTranslationY(this.controller.minTranslationY + inverseAnimatedFraction * (targetTranslation - this.controller.minTranslationY));
    }
    this.controller.iconController.setExpandProgress(animatedFraction);
    this.controller.cardController.setExpandProgress(animatedFraction);
  }
}
