package com.google.android.clockwork.home.compactstream;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import unnamed.LogUtil;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;

/**
 * RecyclerView that lays out the compact stream of cards.
 */
public class CompactStreamLayout extends RecyclerView {
    /** Told the position and the remaining offset each time scrollToItem scrolls. */
    public interface AutoScrollListener {
        void onAutoScroll(int position, int offset);
    }

    /**
     * Gives the item animator the scroll target of a card, as measureItem computes it, and the
     * layout to scroll.
     */
    public static final class TargetScrollPositionCallback {
        public final CompactStreamLayout layout;

        public TargetScrollPositionCallback(CompactStreamLayout layout) {
            this.layout = layout;
        }

        public final int getTargetScrollPosition(CompactStreamElement item) {
            return layout.measureItem(item);
        }
    }

    /**
     * Lower bound for an item's computed top offset, clamped to at least one pixel and passed to
     * every computeTop call.
     */
    private final int maxOffset;
    public final CompactStreamItemAnimator itemAnimator;
    public CompactStreamLayout$TestInstrumentationCallback testInstrumentationCallback;

    public final List autoScrollListeners;
    private final CwEventLogger eventLogger;

    /**
     * True only while scrollToItem is waiting for the target to be laid out; every call clears it
     * first.
     */
    public boolean scrollPending;
    private boolean smoothScroll;
    /**
     * False between prepareItems and recycleItems; while false, smooth scrolling is off and a
     * missing target view makes scrollToItem retry.
     */
    public boolean isInteractive = true;

    public CompactStreamLayout(Context paramContext) {
        this(paramContext, null);
    }

    public CompactStreamLayout(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public CompactStreamLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.eventLogger = CwEventLogger.getInstance(paramContext);
        ScreenPercentageCalculator pixelsIn = new ScreenPercentageCalculator(this);

        int padding = getTopBottomPadding(pixelsIn, paramContext);
        setPadding(0, padding, 0, padding);

        // getFraction with base 100 turns a "12%" resource into 12 before the converter maps it to
        // pixels; the floor of one pixel keeps the offset positive.
        this.maxOffset = Math.max(1, pixelsIn.getPercentageOfScreenHeight(paramContext.getResources().getFraction(2131361854, 100, 1)));
        setFocusable(false);
        this.itemAnimator = new CompactStreamItemAnimator(new TargetScrollPositionCallback(this));
        setItemAnimator(this.itemAnimator);
        // Uses the same padding as setPadding above so both stay in step.
        new CompactStreamSnapHelper(padding).attachToRecyclerView(this);
        this.autoScrollListeners = new ArrayList();
    }

    /**
     * Computes the vertical padding for the {@link CompactStreamLayout}, at least one pixel.
     */
    public static int getTopBottomPadding(ScreenPercentageCalculator pixelsIn, Context paramContext) {
        return Math.max(1, pixelsIn.getPercentageOfScreenHeight(paramContext.getResources().getFraction(2131361853, 100, 1)));
    }

    /**
     * Allows clients to respond to updates of card position as it animates.
     *
     * @param listener the listener to add to the client's list
     */
    public final void addPositionListener(AutoScrollListener listener) {
        autoScrollListeners.add(listener);
    }

    //region Maintenance
    /**
     * Cleans up the views of all currently attached holders.
     */
    public final void recycleItems() {
        // Marked settled before the loop so later scrolls may animate again.
        isInteractive = true;
        this.itemAnimator.disabled = false;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            RecyclerView.ViewHolder viewHolder = getChildViewHolder(view);
            if (viewHolder instanceof CompactStreamCardHolder) {
                ((CompactStreamCardHolder) viewHolder).card.recycle();
            }

            // Holders are only touched or removed when no item animation is running.
            if (!isAnimating()) {
                if (!ViewCompat.hasTransientState(viewHolder.itemView) && !viewHolder.isRecyclable()) {
                    viewHolder.setIsRecyclable(true);
                }

                // Removing a child shifts later children down by one, so the index is stepped back
                // to visit the view that moved into this slot.
                if (viewHolder.getAdapterPosition() == -1) {
                    getLayoutManager().removeView(view);
                    i--;
                }
            }
        }
    }


    //endregion

    //region Measurement
    /**
     * @see CompactStreamElement#getTargetScrollPosition(int, int, int)
     */
    public final int measureItem(CompactStreamElement item) {
        return item.getTargetScrollPosition(getHeight(), getPaddingTop(), this.maxOffset);
    }

    /**
     * @return if the layout can scroll down any farther
     */
    public final boolean isAtBottom() {
        // Direction 1 means downward, so this is also true when the content fits without
        // scrolling.
        return !canScrollVertically(1);
    }

    /**
     * @return if the first item is completely visible
     */
    public final boolean isAtTop() {
        // Requires a LinearLayoutManager. On an empty list the first visible position is -1, so
        // this returns false.
        return ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
    }
    //endregion

    //region Scrolling
    /**
     * Scrolls to a particular item, retrying after layout if it is not attached yet.
     *
     * @param position the index of the item in the layout
     */
    public final void scrollToItem(int position) {
        this.scrollPending = false;

        View view = getLayoutManager().findViewByPosition(position);
        if (view != null) {
            Object viewHolder = getChildViewHolder(view);
            int top;
            if (viewHolder instanceof CompactStreamCardHolder) {
                top = this.measureItem(((CompactStreamCardHolder) viewHolder).card);
            } else {
                top = view.getTop();
            }

            // For example, a top of 120 with 20 px padding scrolls by 100, so the item's top lines
            // up with the padding edge.
            int scrollDistance = top - getPaddingTop();
            int offset = top - view.getTop();
            // Animates only when settled and enabled. Otherwise the layout jumps at once.
            if (this.isInteractive && this.smoothScroll) {
                smoothScrollBy(0, scrollDistance);
            } else {
                scrollBy(0, scrollDistance);
            }

            List positionListeners = this.autoScrollListeners;
            int listenerCount = autoScrollListeners.size();

            // Listeners get the gap between the computed and actual top, which is 0 for views
            // without a stream item.
            for (int j = 0; j < listenerCount; ++j) {
                ((AutoScrollListener) positionListeners.get(j)).onAutoScroll(position, offset);
            }

        } else {
            // Still settling: the layout is asked to bring the position in, and the scroll is
            // retried on a later frame.
            if (!this.isInteractive) {
                this.scrollPending = true;
                scrollToPosition(position);
                // An out-of-range position is logged and counted, and the retry is skipped so it
                // cannot repost forever. scrollPending stays true in that case.
                if (position >= getAdapter().getItemCount()) {
                    LogUtil.debugFormat("CompactStreamLayout",
                            "Attempted scroll to position %d on adapter of size %d", new Object[]{
                            Integer.valueOf(position),
                            Integer.valueOf(getAdapter().getItemCount())});
                    this.eventLogger.incrementCounter(Counter.WEAR_HOME_COMPACT_STREAM_OUT_OF_BOUNDS);
                    return;
                }

                post(() -> scrollToItem(position));
            } else {
                View nextView = getLayoutManager().findViewByPosition(position + 1);
                // When the next item's top sits exactly at 0, the view is nudged up one pixel so
                // the item above can be laid out. Afterwards that top is 1, so this path retries
                // at most once.
                if (nextView != null && nextView.getTop() == 0) {

                    scrollBy(0, -1);
                    post(() -> scrollToItem(position));
                }

            }
        }
    }
    //endregion

    //region Alignment
    /**
     * Aligns the preceding card for peeking, and then calls {@link #scrollToItem} on the target
     * position.
     *
     * @param position the item to scroll to
     */
    public final void alignToItem(int position) {
        // Out-of-range positions are dropped without logging.
        if (position >= getAdapter().getItemCount() || position < 0) {
            return;
        }
        if (position > 0) {
            View view = this.getLayoutManager().findViewByPosition(position + -1);
            if (view != null) {
                Object previousHolder = this.getChildViewHolder(view);
                // Alignment applies only when the previous item is peekable and lies more than a
                // full layout height above the top.
                if (previousHolder instanceof CompactStreamCardHolder
                        && ((CompactStreamCardHolder) previousHolder).card instanceof ExpandedCompactStreamCard
                        && (view.getTop() < -this.getHeight())) {
                    View targetView = this.getLayoutManager().findViewByPosition(position);
                    if (targetView != null) {
                        // The target holder is cast without a type check, so the item at position
                        // is expected to be a CompactStreamCardHolder whenever its predecessor is
                        // peekable.
                        Object targetHolder = this.getChildViewHolder(targetView);
                        ((CompactStreamCardHolder) previousHolder).animationState.scrollJump = true;
                        ((CompactStreamCardHolder) targetHolder).animationState.scrollJump = true;
                    }
                }
            }
        }

        // Posted, so the aligned flags are in place before the scroll runs on a later frame.
        this.post(() -> this.scrollToItem(position));
    }
    //endregion
}
