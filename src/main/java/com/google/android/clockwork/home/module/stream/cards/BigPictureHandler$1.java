/*
 * Listens to the transition from the big picture back to the text. It marks on the handler while
 * the transition is actually running and shows the text again.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;
import android.view.View;

/** Listener for the transition from the big picture back to the text. */
final class BigPictureHandler$1 extends SimpleAnimatorListener {
  private final BigPictureHandler handler;

  BigPictureHandler$1(BigPictureHandler handler) {
    this.handler = handler;
  }

  // HIDING -> SHOWING state transition.
  @Override
  public final void onAnimationStart(Animator animator) {
    // Set at start and cleared at end, so cancelTransitions(true) can tell a started transition
    // from one still waiting on its delay.
    handler.actuallyRunningTransition = true;
    super.onAnimationStart(animator);
    // Skipped while cancelTransitions is cancelling this animator, so a start callback fired
    // during cancellation doesn't reveal the text.
    if (!handler.cancelingTransitionAnimator) {
      handler.cardClient.setContentVisibility(0);
    }
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    handler.actuallyRunningTransition = false;
    super.onAnimationEnd(animator);
  }

  @Override
  public final void onAnimationComplete(Animator animator) {
    // Hides the picture and shows the text. The value 0 equals View.VISIBLE.
    handler.bigPictureView.setVisibility(View.GONE);
    handler.cardClient.setContentVisibility(0);
  }
}
