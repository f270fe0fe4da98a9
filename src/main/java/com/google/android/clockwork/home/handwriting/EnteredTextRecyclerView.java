/*
 * A horizontal strip of entered text that snaps to whole items instead of scrolling freely. The
 * view owns its adapter, a stack-from-end layout manager, a scroll listener and a selected-item
 * decoration. fling, findCenteredPosition and scrollToLatest keep scroll targets within 0 to
 * itemCount-2, so the last adapter position is never a target. While scrolling is disabled, the
 * strip takes touches away from its children and handles none itself.
 */
package com.google.android.clockwork.home.handwriting;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.Collections;
import java.util.List;

import unnamed.LayoutChangeHandler;
import unnamed.EnteredTextScrollListener;
import unnamed.EnteredTextAdapter;
import unnamed.EnteredTextLayoutManager;
import unnamed.SelectedItemDecoration;

public class EnteredTextRecyclerView extends RecyclerView {
    public EnteredTextAdapter enteredAdapter;
    public int itemWidth;
    public boolean scrollEnabled;
    public int currentPosition;
    public int centerOffset;
    private Scroller flingScroller;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    public int edgePadding;

    public EnteredTextRecyclerView(Context context) {
        super(context);
        init();
    }

    public EnteredTextRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EnteredTextRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor runs this. itemWidth starts as the item height dimension until
     * setItemWidth replaces it.
     */
    private void init() {
        itemWidth = getResources().getDimensionPixelSize(R.dimen.emoji_recycler_item_height);
        edgePadding = getResources().getDimensionPixelSize(R.dimen.emoji_recycler_padding);
        enteredAdapter = new EnteredTextAdapter(this);
        setAdapter(enteredAdapter);

        LinearLayoutManager layoutManager =
                new EnteredTextLayoutManager(this, getContext());
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);

        setOnScrollListener(new EnteredTextScrollListener(this));
        addItemDecoration(new SelectedItemDecoration(this));

        OnLayoutChangeListener updateOffset = new LayoutChangeHandler(this, 5);
        addOnLayoutChangeListener(updateOffset);

        // Fling scroller
        flingScroller = new Scroller(getContext(), null, true);
        ViewConfiguration viewConfig = ViewConfiguration.get(getContext());
        minFlingVelocity = viewConfig.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfig.getScaledMaximumFlingVelocity();
    }

    /**
     * Left offset that centers one item stride in the given width. For example, width 320 and
     * stride 70 give 125.
     */
    public final void updateCenterOffset(int width) {
        centerOffset = (width - getItemStride()) / 2;
    }

    /**
     * Item width plus a margin of 1/12 of the width on each side, with the doubled margin
     * truncated once. For example, width 60 gives a margin of 5.0 and a stride of 70.
     */
    public final int getItemStride() {
        float margin = 0.083333336f * itemWidth;
        return itemWidth + ((int) (margin + margin));
    }

    /**
     * Recomputes the center offset from the current width and rebinds every item, since both
     * depend on the item width.
     */
    public final void setItemWidth(int width) {
        itemWidth = width;
        updateCenterOffset(getWidth());
        enteredAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // With scrolling disabled, every touch is intercepted and onTouchEvent then returns false,
        // so neither children nor the list handle it.
        return (!scrollEnabled) ? true : super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    public final void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
        // Over-scroll mode 2 is View.OVER_SCROLL_NEVER, used while scrolling is disabled.
        setOverScrollMode(true != enabled ? 2 : OVER_SCROLL_ALWAYS);
        invalidate();
    }

    /**
     * Turns a fling into a snap. A velocity below the system minimum is refused, and any other is
     * clamped to the maximum. The projected distance divided by the stride gives a whole-item
     * offset of at least one item in the fling direction. The target is clamped to 0 to
     * itemCount-2, and super.fling is not called. For example, a final x of 250 with stride 70
     * gives offset 3.
     */
    @Override
    public final boolean fling(int velocityX, int velocityY) {
        if (Math.abs(velocityX) < minFlingVelocity) {
            return false;
        }

        velocityX = Math.max(Math.min(velocityX, maxFlingVelocity), -maxFlingVelocity);
        flingScroller.fling(0, 0, velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        int offset = flingScroller.getFinalX() / getItemStride();
        if (offset == 0) {
            offset = (velocityX > 0) ? 1 : -1;
        }
        int itemCount = enteredAdapter.getItemCount();
        int selected = Math.max(0, Math.min(itemCount - 2, currentPosition + offset));

        smoothScrollToPosition(selected);
        return true;
    }

    /**
     * Walks right from the first visible position, never below 1, while item centers get closer to
     * the middle of the padded width. It returns the position before the first item that is
     * farther away or not laid out. If the loop ends, it returns itemCount-2. For example,
     * distances 80, 10 and 60 at positions 1, 2 and 3 return 2.
     */
    public final int findCenteredPosition() {
        LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int leftIndex = Math.max(1, lm.findFirstVisibleItemPosition());
        int bestDiff = Integer.MAX_VALUE;
        for (int i = leftIndex; i < enteredAdapter.getItemCount() - 1; i++) {
            View view = lm.findViewByPosition(i);

            if (view == null) {
                return i - 1;
            }

            int itemCenter = (view.getLeft() + view.getRight()) / 2;
            int distToEdge = Math.abs(availableWidth / 2 - itemCenter);
            if (distToEdge > bestDiff) {
                return i - 1;
            }

            bestDiff = distToEdge;
        }

        return getAdapter().getItemCount() - 2;
    }

    /**
     * Scrolls the item at the position to the center, as the strip snaps to items.
     */
    public final void snapToPosition(int position) {
        smoothScrollToPosition(position);
    }

    /**
     * Does nothing when there is no entered text; otherwise scrolls to itemCount-2, the last
     * target position.
     */
    public final void scrollToLatest() {
        if (enteredAdapter.getTextCount() > 0) {
            smoothScrollToPosition(enteredAdapter.getItemCount() - 2);
        }
    }

    /**
     * A read-only view over the adapter's list, so later adapter changes show through it.
     */
    public final List getEnteredText() {
        return Collections.unmodifiableList(enteredAdapter.items);
    }
}
