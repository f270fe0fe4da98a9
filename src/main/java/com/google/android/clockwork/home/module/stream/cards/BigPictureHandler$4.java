/*
 * Chains the fade-in to the transition: when the fade-in animator completes, the handler schedules
 * the delayed picture transition.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;

/** Starts the picture transition once the fade-in has completed. */
final class BigPictureHandler$4 extends SimpleAnimatorListener {
  private final BigPictureHandler handler;

  BigPictureHandler$4(BigPictureHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onAnimationComplete(Animator animator) {
    handler.startPictureTransitionDelayed();
  }
}
