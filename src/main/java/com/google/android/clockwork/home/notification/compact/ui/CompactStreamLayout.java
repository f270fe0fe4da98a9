/*
 * RecyclerView for the compact notification stream that pads top and bottom by a fraction of its
 * height and brings a chosen adapter position to the top padding. The constructor sizes the
 * padding and offsetPx through a TileWrapper, installs a RecyclerItemAnimator whose enabled flag
 * tracks ambient mode, and attaches a HeaderSnapHelper with the same padding. The scroll methods
 * may post DelayedAction retries with codes 6, 7 or 8, and scrollToPosition tells each registered
 * CompactClockController when to show the clock.
 */
package com.google.android.clockwork.home.notification.compact.ui;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DelayedAction;
import unnamed.LogUtil;
import unnamed.StreamViewHolder;
import unnamed.StreamItemHost;
import unnamed.RecyclerItemAnimator;
import unnamed.HeaderSnapHelper;
import unnamed.CompactStreamCard2;
import unnamed.CompactClockController;
import unnamed.TileWrapper;

/**
 * Sub-class of {@link RecyclerView} for the compact notification stream, with automatic padding
 * and snapping to items.
 */
public class CompactStreamLayout extends RecyclerView {
    /**
     * Passed to computeSpan when working out an item's top; floored at 1 pixel.
     */
    private final int offsetPx;
    public final RecyclerItemAnimator ambientScroller;
    public final List scrollListeners;
    private boolean ambientMode;
    public boolean snapToItem = true;
    /**
     * Set while a jump scroll waits for its posted retry; cleared at the start of each
     * scrollToPosition call.
     */
    public boolean pendingScroll;

    public CompactStreamLayout(Context context) {
        this(context, null);
    }

    public CompactStreamLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompactStreamLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TileWrapper tileWrapper = new TileWrapper(this, null);
        int padding = computePadding(tileWrapper, context);
        this.setPadding(0, padding, 0, padding);
        Resources res = context.getResources();
        // With base 100, getFraction returns a percentage resource as its percent number, so 12%
        // gives 12.0, which getPercentHeight then converts; Math.max keeps the result at least 1.
        this.offsetPx = Math.max(1, tileWrapper.getPercentHeight(res.getFraction(2131361853, 100, 1)));
        this.setFocusable(false);
        this.ambientScroller = new RecyclerItemAnimator(new MultiTargetHolder(this));
        this.setItemAnimator(this.ambientScroller);
        new HeaderSnapHelper(padding).attachToRecyclerView(this);
        this.scrollListeners = (List) new ArrayList();
    }

    /**
     * Static so the padding can be computed without an instance; the floor of 1 keeps it positive
     * even when getPercentHeight returns 0 or less.
     */
    public static int computePadding(TileWrapper tileWrapper, Context context) {
        return Math.max(
                1,
                tileWrapper.getPercentHeight(context.getResources().getFraction(2131361852, 100, 1)));
    }

    /**
     * Ambient mode also switches the ambient scroller. scrollToPosition uses smoothScrollBy instead
     * of scrollBy only when this and snapToItem are both set.
     */
    public final void setAmbientMode(boolean enabled) {
        this.ambientMode = enabled;
        this.ambientScroller.enabled = enabled;
    }

    /**
     * Item top as computeSpan derives it from the view height, top padding and offsetPx.
     */
    public final int computeItemOffset(StreamItemHost item) {
        return item.computeSpan(this.getHeight(), this.getPaddingTop(), this.offsetPx);
    }

    /**
     * Scrolls (if needed) so the given adapter position starts at the top padding. If the view for
     * that position isn't laid out yet, the scroll is retried in a posted action.
     */
    public final void scrollToPosition(int position) {
        this.pendingScroll = false;
        RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            RecyclerView.ViewHolder holder = this.getChildViewHolder(view);
            int itemTop;
            if (holder instanceof StreamViewHolder) {
                itemTop = this.computeItemOffset(((StreamViewHolder) holder).content);
            } else {
                itemTop = view.getTop();
            }
            // Distance that brings the item top to the top padding: an item top of 130 with
            // padding 30 scrolls by 100, and a negative value scrolls back.
            int deltaPx = itemTop - this.getPaddingTop();
            if (this.snapToItem && this.ambientMode) {
                this.smoothScrollBy(0, deltaPx);
            } else {
                this.scrollBy(0, deltaPx);
            }
            Iterator iterator = this.scrollListeners.iterator();
            while (iterator.hasNext()) {
                CompactClockController clockController = (CompactClockController) iterator.next();
                // view.getTop() is read after the scroll call, so this compares the item top from
                // before the scroll with the current one.
                int newDeltaPx = itemTop - view.getTop();
                // Any position past the first shows the clock; position 0 does so only when
                // newDeltaPx is positive.
                if (position > 0 || newDeltaPx > 0) {
                    clockController.showClock();
                }
            }
        } else if (!this.snapToItem) { // view == null
            // Jumps with RecyclerView's own scrollToPosition, then posts retry code 6 so the exact
            // alignment can run once the view exists; with no adapter, no retry is posted.
            this.pendingScroll = true;
            super.scrollToPosition(position);
            RecyclerView.Adapter adapter = this.getAdapter();
            if (adapter != null) {
                if (position < adapter.getItemCount()) {
                    this.post(new DelayedAction(this, position, 6));
                } else {
                    LogUtil.warn("CompactStreamLayout", "Attempted scroll to position" + position + " on adapter of size " + adapter.getItemCount());
                    return;
                }
            }
        } else {
            // In snap mode a missing target is handled only when the following item sits exactly
            // at top 0: the list scrolls back one pixel and retry code 7 is posted.
            view = layoutManager.findViewByPosition(position + 1);
            if (view != null && view.getTop() == 0) {
                this.scrollBy(0, -1);
                this.post(new DelayedAction(this, position, 7));
            }

        }
    }


    /**
     * Does nothing without an adapter or outside 0 to item count minus 1; otherwise posts retry
     * code 8. For a position above 0, if the previous card is a CompactStreamCard2 whose top lies
     * more than one view height above, e.g. top -500 with height 450, both that card's holder
     * state and the target's get scrolledPast, provided the target is laid out.
     */
    public final void scrollToPositionAligned(int position) {
        RecyclerView.Adapter adapter = this.getAdapter();
        if (adapter != null && position < adapter.getItemCount() && position >= 0) {
            if (position > 0) {
                RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
                if (layoutManager != null) {
                    View nextCardView = layoutManager.findViewByPosition(position - 1);
                    if (nextCardView != null) {
                        RecyclerView.ViewHolder childHolder = this.getChildViewHolder(nextCardView);
                        if (childHolder instanceof StreamViewHolder) {
                            StreamViewHolder holder = (StreamViewHolder) childHolder;
                            if (holder.content instanceof CompactStreamCard2
                                    && nextCardView.getTop() < -this.getHeight()) {
                                nextCardView = layoutManager.findViewByPosition(position);
                                if (nextCardView != null) {
                                    childHolder = this.getChildViewHolder(nextCardView);
                                    holder.state.scrolledPast = true;
                                    ((StreamViewHolder) childHolder).state.scrolledPast = true;
                                }
                            }
                        }
                    }
                }
            }
            this.post(new DelayedAction(this, position, 8));
        }
    }
}
