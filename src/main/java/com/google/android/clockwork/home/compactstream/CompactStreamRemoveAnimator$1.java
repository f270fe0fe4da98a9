package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.view.ViewPropertyAnimator;

import com.google.android.clockwork.home.view.AnimatorListenerWrapper;

public final class CompactStreamRemoveAnimator$1 extends AnimatorListenerWrapper {
    private final ViewPropertyAnimator animation;
    private final CompactStreamCardHolder viewHolder;

    public CompactStreamRemoveAnimator$1(Animator.AnimatorListener wrapped, ViewPropertyAnimator viewPropertyAnimator, CompactStreamCardHolder compactStreamCardHolder) {
        super(wrapped);
        this.animation = viewPropertyAnimator;
        this.viewHolder = compactStreamCardHolder;
    }

    public final void onAnimationEnd(Animator animation) {
        // Detaches from the view's ViewPropertyAnimator and puts the faded, slid-out view back at
        // rest, so a recycled holder shows again.
        this.animation.setListener(null);
        this.viewHolder.itemView.setAlpha(1.0f);
        this.viewHolder.itemView.setTranslationX(0.0f);
        super.onAnimationEnd(animation);
    }
}
