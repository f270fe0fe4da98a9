/*
 * Click listener for the dismiss indicator: a tap on it dismisses the card through onSwipedAway,
 * the same path a completed swipe takes.
 */
package com.google.android.clockwork.home.compactstream;

import android.view.View;

final class CompactStreamCard$$Lambda$0 implements View.OnClickListener {
    private final CompactStreamCard card;

    CompactStreamCard$$Lambda$0(CompactStreamCard compactStreamCard) {
        this.card = compactStreamCard;
    }

    @Override
    public final void onClick(
            View view) {
        this.card.onSwipedAway();
    }
}
