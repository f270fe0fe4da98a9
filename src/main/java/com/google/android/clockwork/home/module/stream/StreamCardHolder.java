/*
 * Wraps a StreamElement as a RecyclerView view holder, using the element's view as the item view
 * and keeping the element for the adapter's bind and lifecycle calls.
 */
package com.google.android.clockwork.home.module.stream;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.home.module.stream.cards.StreamElement;

/**
 * View holder for a {@link StreamElement}.
 */
public final class StreamCardHolder extends RecyclerView.ViewHolder {

    public final StreamElement card;

    public StreamCardHolder(StreamElement card) {
        super(card.getView());
        this.card = card;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(super.toString());
        String valueOf2 = String.valueOf(card.toString());
        // Debug output puts the holder's own description on one line and the card's description on
        // the next.
        return new StringBuilder(valueOf.length() + 1 + valueOf2.length()).append(valueOf).append("\n").append(valueOf2).toString();
    }
}
