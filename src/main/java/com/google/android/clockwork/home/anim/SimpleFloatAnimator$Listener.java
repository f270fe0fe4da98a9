/*
 * Passes ValueAnimator callbacks on to a SimpleFloatAnimator. Each frame's Float value goes to
 * onUpdate. The owner's canceled flag lets onComplete run only for animations that were not
 * canceled.
 */
package com.google.android.clockwork.home.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;

final class SimpleFloatAnimator$Listener implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    private final SimpleFloatAnimator owner;

    SimpleFloatAnimator$Listener(SimpleFloatAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.owner.onUpdate(((Float) animation.getAnimatedValue()).floatValue());
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The flag is reset on every start, so a run that follows a canceled one can still
        // complete.
        this.owner.canceled = false;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.owner.canceled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SimpleFloatAnimator simpleFloatAnimator = this.owner;
        // Android also calls onAnimationEnd after onAnimationCancel, so without this check a
        // canceled run would trigger onComplete.
        if (!simpleFloatAnimator.canceled) {
            simpleFloatAnimator.onComplete();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
