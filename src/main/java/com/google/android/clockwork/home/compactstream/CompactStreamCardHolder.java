/*
 * Wraps a stream element's view in a RecyclerView holder. It keeps the element together with a
 * fresh animation state for that holder, and the divider decoration reads that state while
 * drawing.
 */
package com.google.android.clockwork.home.compactstream;

import android.support.v7.widget.RecyclerView;

/** A {@link RecyclerView.ViewHolder} for a stream card view. */
public final class CompactStreamCardHolder extends RecyclerView.ViewHolder {

    /** Card itself contains stream item model information. */
    public final CompactStreamElement card;

    /**
     * Created once per holder in the constructor. The divider decoration reads
     * dividerHiddenForAnimation and dividerAnimationOffset from it.
     */
    public final CardAnimationState animationState;

    public CompactStreamCardHolder(CompactStreamElement card) {
        super(card.getView());
        this.animationState = new CardAnimationState();
        this.card = card;
    }
    
    @Override
    public final String toString() {
        String superDebugInfo = super.toString();
        String cardDebugInfo = card.toString();
        // The capacity is both strings' lengths plus one for the newline, so the builder holds the
        // whole result without growing.
        StringBuilder sb = new StringBuilder(String.valueOf(superDebugInfo).length() + 1 + String.valueOf(cardDebugInfo).length());
        sb.append(superDebugInfo).append("\n").append(cardDebugInfo);
        return sb.toString();
    }
}
