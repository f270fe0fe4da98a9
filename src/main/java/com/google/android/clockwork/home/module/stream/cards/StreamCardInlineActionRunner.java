/*
 * Dismisses a card after an inline action when its stream item asks for auto-cancel.
 */
package com.google.android.clockwork.home.module.stream.cards;

import com.google.android.clockwork.common.stream.StreamItemData;

/** Handles autocancel upon direct manipulation of a card */
public final class StreamCardInlineActionRunner {
    private final StreamCardInlineActionRunner$DismissCallback dismissCallback;

    public StreamCardInlineActionRunner(StreamCardInlineActionRunner$DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Both conditions must hold: the item must be local and auto-cancel. A remote item, or one
     * without auto-cancel, keeps its card.
     */
    final void maybeDismissAfterAction(StreamItemData streamItem) {
        if (streamItem.isLocal() && streamItem.isAutoCancel()) {
            this.dismissCallback.card.dismiss("Card inline action");
        }
    }
}
