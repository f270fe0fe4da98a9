package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends the old card's change animation of one holder: reports it finished and drops it from changeAnimations. */
final class CompactStreamItemAnimator$5 extends AnimatorListenerAdapter {
    private final CompactStreamItemAnimator itemAnimator;
    private final CompactStreamCardHolder holder;

    CompactStreamItemAnimator$5(CompactStreamItemAnimator itemAnimator, CompactStreamCardHolder holder) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        itemAnimator.dispatchAnimationFinished(holder);
        itemAnimator.changeAnimations.remove(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
