/*
 * Listens to SimpleFloatAnimator's ValueAnimator for both frame updates and lifecycle events. Each
 * frame copies the animated float into the helper's scrollBarAlpha and invalidates its
 * RecyclerView, so the decoration redraws at the new opacity. Starting an animation clears the
 * animator's canceled flag; canceling one sets it.
 */
package com.google.android.clockwork.home.view;

import android.animation.Animator;
import android.animation.ValueAnimator;

/** Applies animated alpha values to the scroll bar and tracks whether the animation was canceled. */
final class SimpleFloatAnimatorListener implements Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
    private final SimpleFloatAnimator simpleFloatAnimator;

    SimpleFloatAnimatorListener(SimpleFloatAnimator simpleFloatAnimator) {
        this.simpleFloatAnimator = simpleFloatAnimator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float nextAlpha = (float) animator.getAnimatedValue();
        ScrollBarHelper helper = simpleFloatAnimator.helper;
        // Invalidates only when the value really changes, so frames that repeat the same alpha
        // trigger no extra redraw.
        if (helper.scrollBarAlpha != nextAlpha) {
            helper.scrollBarAlpha = nextAlpha;
            helper.recyclerView.invalidate();
        }
    }

    @Override
    public void onAnimationEnd(Animator p0) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        simpleFloatAnimator.canceled = true;
    }

    @Override
    public void onAnimationRepeat(Animator p0) {
    }

    @Override
    public void onAnimationStart(Animator p0) {
        simpleFloatAnimator.canceled = false;
    }
}
