/*
 * Intercept listener for the card layer. Every touch event goes to the card's SwipeHandler first,
 * so the handler sees the whole gesture. The handler's result then decides whether the card
 * intercepts the event. Up and cancel events still reach the handler before the override below.
 */
package com.google.android.clockwork.home.compactstream;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.view.OnInterceptTouchListener;

final class CompactStreamCard$$Lambda$3 implements OnInterceptTouchListener {
    private final CompactStreamCard card;

    CompactStreamCard$$Lambda$3(CompactStreamCard compactStreamCard) {
        this.card = compactStreamCard;
    }

    @Override
    public final boolean onInterceptTouch(View view, MotionEvent motionEvent) {
        CompactStreamCard compactStreamCard = this.card;
        boolean handleTouchEvent = compactStreamCard.swipeHandler.handleTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        // Never intercept on ACTION_CANCEL or ACTION_UP.
        return (actionMasked == MotionEvent.ACTION_CANCEL || actionMasked == MotionEvent.ACTION_UP) ? false : handleTouchEvent;
    }
}
