package com.google.android.clockwork.home.module.stream.cards;

/** A callback used to dismiss the card */
public final class StreamCardInlineActionRunner$DismissCallback {
    /**
     * The card dismissed when an inline action triggers auto-cancel.
     */
    public final StreamCard card;

    StreamCardInlineActionRunner$DismissCallback(StreamCard card) {
        this.card = card;
    }
}
