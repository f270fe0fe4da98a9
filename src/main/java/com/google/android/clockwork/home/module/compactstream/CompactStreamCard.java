/*
 * A card that holds the NotificationManager.Policy it is built with and takes part in the stream's
 * swipe handling through the Swipable interface.
 */
package com.google.android.clockwork.home.module.compactstream;

import android.app.NotificationManager;
import android.view.View;

import com.google.android.clockwork.home.module.stream.cards.SwipeHandler$Swipable;

public final class CompactStreamCard implements SwipeHandler$Swipable {

    @Override
    public View getView() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean canSwipe() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean shouldSuppressSwipeThreshold() {
        throw new NoSuchMethodError();
    }

    @Override
    public void onSwipedAway() {
        throw new NoSuchMethodError();
    }

    @Override
    public void onSwipedAwayAnimationComplete() {
        throw new NoSuchMethodError();
    }

    private final NotificationManager.Policy policy;

    /**
     * The policy is stored exactly as passed, with no null check.
     */
    public CompactStreamCard(NotificationManager.Policy policy) {
        this.policy = policy;
    }
}
