/*
 * Forwards every Animator.AnimatorListener callback unchanged to the single delegate given at
 * construction, so a subclass can override one callback and call super to keep the delegate
 * informed.
 */
package com.google.android.clockwork.home.view;

import android.animation.Animator;

/**
 * Simple wrapper to delegate animation events to a wrapped {@code AnimatorListener}.
 */
public class AnimatorListenerWrapper implements Animator.AnimatorListener {

    /**
     * Not null-checked: with a null delegate, each callback throws NullPointerException when
     * invoked.
     */
    private final Animator.AnimatorListener delegate;

    public AnimatorListenerWrapper(Animator.AnimatorListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        delegate.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        delegate.onAnimationEnd(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        delegate.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        delegate.onAnimationRepeat(animation);
    }
}
