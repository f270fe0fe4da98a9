package com.google.android.clockwork.views;

import com.google.android.clockwork.home.hintoverlay.CardinalHintLayout;

/**
 * A listener of an AnimatedVectorDrawableLooper: the cardinal hint whose glow loop it drives. On
 * each loop end the looper turns the hint's direction and sets its glow's repeat delay.
 */
public final class CardinalHintLoopListener {
    public final CardinalHintLayout cardinalHintLayout;

    public CardinalHintLoopListener(CardinalHintLayout cardinalHintLayout) {
        this.cardinalHintLayout = cardinalHintLayout;
    }
}
