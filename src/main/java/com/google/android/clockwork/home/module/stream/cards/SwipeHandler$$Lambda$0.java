/*
 * Feeds each frame of a swipe animation into SwipeHandler.onSwipeProgress.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.animation.ValueAnimator;

final class SwipeHandler$$Lambda$0 implements ValueAnimator.AnimatorUpdateListener {
    private final SwipeHandler handler;

    SwipeHandler$$Lambda$0(SwipeHandler swipeHandler) {
        this.handler = swipeHandler;
    }

	@Override // android.animation.ValueAnimator.AnimatorUpdateListener
	public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast to Integer relies on the animator having been given int values through
        // setIntValues; float values would throw ClassCastException here.
        this.handler.onSwipeProgress(((Integer) animation.getAnimatedValue()).intValue());
    }
}
