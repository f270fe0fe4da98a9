/*
 * Runs when one card's add animation ends and hands that holder back to the animator that started
 * it, so the animator can report the card and then check what is still running.
 */
package com.google.android.clockwork.home.compactstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends the add animation of one holder: reports it finished and drops it from addAnimations. */
final class CompactStreamItemAnimator$2 extends AnimatorListenerAdapter {
    private final CompactStreamItemAnimator itemAnimator;
    private final CompactStreamCardHolder holder;

    CompactStreamItemAnimator$2(CompactStreamItemAnimator itemAnimator, CompactStreamCardHolder holder) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        itemAnimator.dispatchAnimationFinished(holder);
        itemAnimator.addAnimations.remove(holder);
        // Runs after the removal, so addAnimations no longer holds this holder when it is called.
        itemAnimator.dispatchFinishedWhenDone();
    }
}
