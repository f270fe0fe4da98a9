/*
 * Draws a divider under every card except the last and reserves that divider's height below each
 * card through item offsets. At the position held by the previously-viewed tracker, it uses the
 * viewed divider instead, unless that position is the last raw item. The viewed divider is given
 * the raw item count minus that position. While drawing, it follows each card's Y translation and
 * animation offset. It skips cards whose animation state hides the divider.
 */
package com.google.android.clockwork.home.compactstream;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws dividers between the items in a {@link CompactStreamLayout}. Also adds space where these
 * dividers are drawn by outputting sizes in {@link #getItemOffsets(Rect, View, RecyclerView,
 * RecyclerView.State)}.
 */
public final class CompactStreamDividerItemDecoration extends RecyclerView.ItemDecoration {

    /** Temporary rect for use during onDraw. */
    private final Rect bounds = new Rect();

    private final Drawable divider;

    private final ViewedDividerDrawable viewedDivider;

    private final PreviouslyViewedTracker previouslyViewedTracker;

    public CompactStreamDividerItemDecoration(
            Drawable divider,
            ViewedDividerDrawable viewedDivider,
            PreviouslyViewedTracker previouslyViewedTracker) {
        this.divider = divider;
        this.viewedDivider = viewedDivider;
        this.previouslyViewedTracker = previouslyViewedTracker;
    }

    /**
     * Example: with 10 raw items and the tracker at 4, setNumViewed(6) is called and the viewed
     * divider is returned; at position 9 the plain divider is used. Adapters of any other type
     * always get the plain divider.
     */
    private Drawable getDividerDrawable(int position, RecyclerView.Adapter adapter) {
        if ((adapter instanceof CompactStreamAdapter)
                && position == previouslyViewedTracker.dividerPosition) {
            CompactStreamAdapter compactStreamAdapter = (CompactStreamAdapter) adapter;
            if (position < compactStreamAdapter.adapterListener.getRawItemCount() - 1) {
                viewedDivider.setNumViewed(
                        compactStreamAdapter.adapterListener.getRawItemCount() - position);
                return viewedDivider;
            }
        }
        return divider;
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // Without a layout manager nothing is drawn.
        if (recyclerView.getLayoutManager() != null) {
            // The save and restore pair undoes the padding clip, so later drawing on the canvas is
            // unaffected.
            canvas.save();
            int left;
            int right;
            // When clipping to padding, dividers span only the padded width and are clipped to the
            // padded area; otherwise they run the full width.
            if (recyclerView.getClipToPadding()) {
                left = recyclerView.getPaddingLeft();
                right = recyclerView.getWidth() - recyclerView.getPaddingRight();
                canvas.clipRect(
                        left,
                        recyclerView.getPaddingTop(),
                        right,
                        recyclerView.getHeight() - recyclerView.getPaddingBottom());
            } else {
                left = 0;
                right = recyclerView.getWidth();
            }
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                // Every child is expected to be a CompactStreamCardHolder, since the cast is
                // unchecked.
                CompactStreamCardHolder childViewHolder =
                        (CompactStreamCardHolder) recyclerView.getChildViewHolder(child);
                int position = recyclerView.getChildAdapterPosition(child);
                RecyclerView.Adapter adapter = (CompactStreamAdapter) recyclerView.getAdapter();
                // A negative position (no adapter position) and the last item get no divider, in
                // line with getItemOffsets.
                if (!childViewHolder.animationState.dividerHiddenForAnimation
                        && position >= 0
                        && position < adapter.getItemCount() - 1) {
                    Drawable childDivider = getDividerDrawable(position, adapter);
                    recyclerView.getDecoratedBoundsWithMargins(child, bounds);
                    // Example: a decorated bottom of 200, a translation of 10.4 (rounded to 10)
                    // and an offset of 5 give 215. A divider of intrinsic height 4 then spans 211
                    // to 215.
                    int baseVerticalPosition =
                            bounds.bottom
                                    + Math.round(child.getTranslationY())
                                    + childViewHolder.animationState.dividerAnimationOffset;
                    childDivider.setBounds(
                            left,
                            baseVerticalPosition - childDivider.getIntrinsicHeight(),
                            right,
                            baseVerticalPosition);
                    childDivider.draw(canvas);
                }
            }
            canvas.restore();
        }
    }

    @Override
    public final void getItemOffsets(
            Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative or last position reserves nothing. Other positions reserve the height of the
        // divider drawn there, so the viewed divider's height is used at the tracker's position.
        if (position < 0 || position >= state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, getDividerDrawable(position, parent.getAdapter()).getIntrinsicHeight());
        }
    }
}
