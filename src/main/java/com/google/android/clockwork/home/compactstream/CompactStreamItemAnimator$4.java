package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends one holder's change animation (the new card's and the old card's alike): reports it finished and drops it from changeAnimations. */
final class CompactStreamItemAnimator$4 extends AnimatorListenerAdapter {
    private final CompactStreamItemAnimator itemAnimator;
    private final CompactStreamCardHolder holder;

    CompactStreamItemAnimator$4(CompactStreamItemAnimator itemAnimator, CompactStreamCardHolder holder) {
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
