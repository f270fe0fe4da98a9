package com.google.android.clockwork.home.compactstream;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.common.stream.StreamItem;

import unnamed.CardId;
import unnamed.CardItem;
import unnamed.StreamViewHolder;

/**
 * Members of CompactStreamLayout that nothing calls and that call members declared nowhere
 * (StreamItem.onPrepare and refresh, CardId, CardItem, StreamItemAnimator.smoothScroll) (split from it). Out of the build.
 */
public class CompactStreamLayoutOrphans extends RecyclerView {
    private unnamed.StreamItemAnimator animator;
    private boolean settled;
    private boolean smoothScroll;

    public CompactStreamLayoutOrphans(android.content.Context context) {
        super(context);
    }

    /**
     * Prepares the items for display, scrolling back to the first item.
     *
     * @param expanded flag passed on to every attached item
     */
    public final void prepareItems(boolean expanded) {
        this.settled = false;
        this.animator.active = true;

        // Resets to the first item before items prepare, so they start from the top.
        scrollToPosition(0);

        for (int i = 0; i < getChildCount(); i++) {
            RecyclerView.ViewHolder viewHolder = getChildViewHolder(getChildAt(i));
            if (viewHolder instanceof StreamViewHolder) {
                ((StreamViewHolder) viewHolder).item.onPrepare(expanded);
            }
        }
    }

    /**
     * Retrieves a ViewHolder by card ID if it exists in the view tree.
     *
     * @param cardId the card to retrieve
     * @return the tagged ViewHolder
     */
    public final RecyclerView.ViewHolder findViewHolder(CardId cardId) {
        // Returns the first attached card with a matching id, or null when that card is not
        // attached.
        for (int i = 0; i < getChildCount(); i++) {
            RecyclerView.ViewHolder viewHolder = getChildViewHolder(getChildAt(i));
            if (viewHolder instanceof StreamViewHolder) {
                StreamItem item = ((StreamViewHolder) viewHolder).item;
                if ((item instanceof CardItem)
                        && ((CardItem) item).card.getCardId().equals(cardId)) {
                    return viewHolder;
                }
            }
        }
        return null;
    }

    /**
     * Asks every attached stream item to refresh its content.
     */
    public final void refreshItems() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            RecyclerView.ViewHolder viewHolder = getChildViewHolder(view);
            if (viewHolder instanceof StreamViewHolder) {
                ((StreamViewHolder) viewHolder).item.refresh();
            }
        }
    }

    //region Properties

    /**
     * Sets smooth scrolling on the overall layout, in addition to the underlying {@link
     * StreamItemAnimator#smoothScroll}.
     *
     * @param smoothScroll flag reflecting if smooth scrolling will occur
     */
    public final void setSmoothScroll(boolean smoothScroll) {
        // The layout and its animator share one smooth-scroll setting.
        this.smoothScroll = smoothScroll;
        this.animator.smoothScroll = smoothScroll;
    }
}
