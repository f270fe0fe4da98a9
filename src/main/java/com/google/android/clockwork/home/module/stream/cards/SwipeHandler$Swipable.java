package com.google.android.clockwork.home.module.stream.cards;

import android.view.View;

/** An interface communicating to the SwipeHandler the configuration of the items being swiped */
public interface SwipeHandler$Swipable {
    /**
     * False damps drags to a quarter and always snaps back on release.
     */
    boolean canSwipe();

    View getView();

    void onSwipedAway();

    void onSwipedAwayAnimationComplete();

    boolean shouldSuppressSwipeThreshold();
}
