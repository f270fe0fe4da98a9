/*
 * Runs when one card's move animation ends and hands that holder back to the animator that started
 * it, so the animator can report the card and then check what is still running.
 */
package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends the move animation of one holder: reports it finished and drops it from moveAnimations. */
final class CompactStreamItemAnimator$3 extends AnimatorListenerAdapter {
    private final CompactStreamItemAnimator itemAnimator;
    private final CompactStreamCardHolder holder;

    CompactStreamItemAnimator$3(CompactStreamItemAnimator itemAnimator, CompactStreamCardHolder holder) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        itemAnimator.dispatchAnimationFinished(holder);
        itemAnimator.moveAnimations.remove(holder);
        // Runs after the removal, so moveAnimations no longer holds this holder when it is called.
        itemAnimator.dispatchFinishedWhenDone();
    }
}
