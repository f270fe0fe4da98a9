/*
 * Tells the swipable that its swipe-away animation has finished.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;

/** Listener for completion of swipe animations. */
final class SwipeHandler$1 extends SimpleAnimatorListener {
    private final SwipeHandler swipeHandler;

    SwipeHandler$1(SwipeHandler swipeHandler) {
        this.swipeHandler = swipeHandler;
    }

	@Override // android.support.wearable.view.SimpleAnimatorListener, android.animation.Animator.AnimatorListener
	public final void onAnimationComplete(Animator animation) {
        // This listener is attached only to the swipe-away animation, so snap-back animations
        // never make this call.
        this.swipeHandler.swipable.onSwipedAwayAnimationComplete();
    }
}
