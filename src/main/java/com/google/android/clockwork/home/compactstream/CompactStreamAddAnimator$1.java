/*
 * Wraps another animator listener for a card's add animation. On cancel it sets the card's alpha
 * to 1, so an interrupted animation does not leave the card partly transparent. On end it detaches
 * itself from the ViewPropertyAnimator before forwarding, because that animator is reused per view
 * and would otherwise call this listener again for later animations.
 */
package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

import com.google.android.clockwork.home.view.AnimatorListenerWrapper;

public final class CompactStreamAddAnimator$1 extends AnimatorListenerWrapper {
    private final ViewPropertyAnimator animation;
    private final CompactStreamCardHolder viewHolder;

    public CompactStreamAddAnimator$1(Animator.AnimatorListener wrapped, CompactStreamCardHolder compactStreamCardHolder, ViewPropertyAnimator viewPropertyAnimator) {
        super(wrapped);
        this.viewHolder = compactStreamCardHolder;
        this.animation = viewPropertyAnimator;
    }

    public final void onAnimationCancel(Animator animation) {
        this.viewHolder.itemView.setAlpha(1.0f);
        super.onAnimationCancel(animation);
    }

    public final void onAnimationEnd(Animator animation) {
        this.animation.setListener(null);
        super.onAnimationEnd(animation);
    }
}
