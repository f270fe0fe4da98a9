package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

import com.google.android.clockwork.home.view.AnimatorListenerWrapper;

/**
 * Resets the item view's alpha and translation when the animation ends, then forwards the event
 * to the wrapped listener.
 */

final class ResetViewAnimatorListener extends AnimatorListenerWrapper {

  private final ViewPropertyAnimator animation;
  private final CompactStreamCardHolder viewHolder;

  ResetViewAnimatorListener(
      Animator.AnimatorListener replacement,
      ViewPropertyAnimator animation,
      CompactStreamCardHolder viewHolder) {
    super(replacement);
    this.animation = animation;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // Detaches first so later animations on this view no longer reach this listener. Then the view
    // is restored to full alpha and no horizontal shift before the event is forwarded.
    animation.setListener(null);
    viewHolder.itemView.setAlpha(1.0f);
    viewHolder.itemView.setTranslationX(0);
    super.onAnimationEnd(animator);
  }
}
