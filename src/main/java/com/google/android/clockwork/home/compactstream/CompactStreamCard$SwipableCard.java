/*
 * Adapter that lets SwipeHandler drive the card. It exposes the card layer as the view being moved
 * and decides whether a swipe may start. As the swipe progresses, it moves and fades the dismiss
 * indicator that sits behind the card. A completed swipe is forwarded to the card's onSwipedAway.
 */
package com.google.android.clockwork.home.compactstream;

import android.view.View;
import android.widget.TextView;

import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.home.common.math.MathUtil;
import com.google.android.clockwork.home.view.SwipeHandler;

final class CompactStreamCard$SwipableCard implements SwipeHandler.Swipable {
    private final CompactStreamCard owner;

    CompactStreamCard$SwipableCard(CompactStreamCard card) {
        this.owner = card;
    }

    @Override
    public final View getView() {
        return this.owner.cardView;
    }

    @Override
    public final void onSwipeBegin(float translation) {
        CompactStreamCard compactStreamCard = this.owner;
        TextView dismissIndicatorTextView = compactStreamCard.dismissIndicatorTextView;
        // A leftward swipe (negative translation) shifts the indicator right by its own width and
        // a rightward one shifts it left; the gravity below picks a horizontal side by the same
        // test.
        int width = dismissIndicatorTextView
                .getWidth();
        dismissIndicatorTextView
                .setTranslationX(translation < 0.0f ? (float) width : (float) (-width));
        compactStreamCard.dismissIndicatorTextView.setGravity(
                (translation < 0.0f ? 3 : 5) | 16);
    }

    @Override
    public final void setSwipeProgress(float value, float rawValue) {
        CompactStreamCard compactStreamCard = this.owner;
        float f = (float) compactStreamCard.dismissIndicatorTextView
                .getWidth();
        // The indicator follows the card edge: with a width of 100, a raw offset of 40 gives -60
        // and one of -40 gives 60, and it reaches 0 once the raw offset equals the width in either
        // direction.
        if (rawValue > 0.0f) {
            compactStreamCard.dismissIndicatorTextView.setTranslationX(rawValue - f);
        } else {
            compactStreamCard.dismissIndicatorTextView.setTranslationX(f + rawValue);
        }
        // Alpha stays at 1 for the first half of progress, then falls linearly to 0 at full
        // progress: a value of 0.25 gives 1.5, clamped to 1, and 0.75 gives 0.5.
        compactStreamCard.dismissIndicatorTextView.setAlpha(
                MathUtil.clamp((1.0f - value) * 2.0f,
                        0.0f, 1.0f));
    }

    @Override
    public final boolean canSwipe() {
        CompactStreamCard compactStreamCard = this.owner;
        StreamItemData streamItemData = compactStreamCard.streamItemData;
        // Only dismissable, non-ongoing items can be swiped; before any item is bound the data is
        // null and swiping is refused.
        return streamItemData != null && streamItemData
                .isDismissable()
                && !compactStreamCard.streamItemData.isOngoing();
    }

    @Override
    public final boolean shouldSuppressSwipeThreshold() {
        return this.owner.swipeThresholdSuppressor.shouldSuppressSwipeThreshold();
    }

    @Override
    public final void onSwipedAway() {
        this.owner.onSwipedAway();
    }

    @Override
    public final void onSwipedAwayAnimationComplete() {
    }
}
