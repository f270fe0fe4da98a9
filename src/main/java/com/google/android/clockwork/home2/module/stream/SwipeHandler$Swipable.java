package com.google.android.clockwork.home2.module.stream;

import android.view.View;

/**
 * An interface for a component that can handle "swipe" touch input.
 */
public interface SwipeHandler$Swipable {
    boolean canSwipe();
    View getView();
    void onSwipedAway();
    /**
     * When true, any non-canceled release of a swipable view swipes it away.
     */
    boolean shouldSuppressSwipeThreshold();
}
