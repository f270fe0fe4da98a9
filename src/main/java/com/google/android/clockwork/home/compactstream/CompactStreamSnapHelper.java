/*
 * Snap helper that settles the stream after a fling, on the header (view type 1) or on a card
 * (type 0). findTargetSnapPosition picks the target from the laid-out children and the estimated
 * fling distance, and the custom scroller then aligns it with calculateDistanceToFinalSnap. Scroll
 * speed follows the last fling velocity. findSnapView returns null, so only flings snap.
 */
package com.google.android.clockwork.home.compactstream;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Snaps the compact stream's header and cards after a fling.
 */
final class CompactStreamSnapHelper extends SnapHelper {
  /**
   * Kept so the scroller can reach the context and layout manager; it is assigned before super
   * attaches.
   */
  public RecyclerView recyclerView;
  private final int paddingTopBottom;
  /**
   * Set before super.onFling, because the snap distance and scroll speed read this field while
   * super handles the fling.
   */
  public int lastFlingVelocityY;

  public CompactStreamSnapHelper(int paddingTopBottom) {
    this.paddingTopBottom = paddingTopBottom;
  }

  @Override
  public void attachToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    super.attachToRecyclerView(recyclerView);
  }

  @Override
  public boolean onFling(int velocityX, int velocityY) {
    this.lastFlingVelocityY = velocityY;
    return super.onFling(velocityX, velocityY);
  }

  @Override
  protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
    return new LinearSmoothScroller(recyclerView.getContext()) {
      @Override
      protected void onTargetFound(View targetView, RecyclerView.State state,
          RecyclerView.SmoothScroller.Action action) {
        int[] snapDistances = calculateDistanceToFinalSnap(
            CompactStreamSnapHelper.this.recyclerView.getLayoutManager(), targetView);
        final int dx = snapDistances[0];
        final int dy = snapDistances[1];
        // Uses the larger axis distance, which here is always dy because dx is 0; a zero time
        // leaves the action unchanged.
        final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        if (time > 0) {
          action.update(dx, dy, time, mDecelerateInterpolator);
        }
      }

      @Override
      protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: a 2000 px/s fling gives 0.5 ms per pixel, so faster flings
        // scroll faster.
        return 1000.0F / Math.abs(lastFlingVelocityY);
      }
    };
  }

  @Override
  public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager,
      View targetView) {
    // Once the top of the CompactStreamHeaderView is above the padding that we want to show once
    // scrolling stops, then snap to the top.
    // If {@code velocityY} is above 0, then snap to the bottom instead of the top by adding
    // targetView's bottom to target.
    if (layoutManager.getItemViewType(targetView) == 1
        && lastFlingVelocityY > 0) {
      // Example: height 400, padding 20, header bottom 500 gives dy=120, lifting the bottom to
      // 380.
      return new int[] {0,
          targetView.getBottom() - (layoutManager.getHeight() - paddingTopBottom)};
    } else {
      // Example: top 50, padding 20 gives dy=30, leaving the view 20 px below the top.
      return new int[] {0, targetView.getTop() - paddingTopBottom};
    }
  }

  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    // Returning null means no snap is made when the stream settles without a fling or on attach.
    return null;
  }

  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager rawLayoutManager, int velocityX,
      int velocityY) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) rawLayoutManager;
    if (layoutManager.getItemCount() == 0) {
      return RecyclerView.NO_POSITION;
    }
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
    View headerView = null;
    View cardOrHint = null;

    // If several children share a type, the last one wins; the header's adapter position replaces
    // the first visible one.
    for (int i = 0; i < layoutManager.getChildCount(); i++) {
      View childView = layoutManager.getChildAt(i);
      int viewType = layoutManager.getItemViewType(childView);
      if (viewType == 1) {
        headerView = childView;
        firstVisibleItemPosition = layoutManager.getPosition(childView);
      }
      if (viewType == 0) {
        cardOrHint = childView;
      }
    }

    // Negative velocity snaps the header to the top and positive velocity to the bottom, each only
    // once it is past the padding.
    boolean snapHeaderchildViewToTop =
        headerView != null
            && headerView.getTop() < paddingTopBottom
            && velocityY < 0;
    boolean snapHeaderchildViewToBottom =
        headerView != null
            && headerView.getBottom() > (layoutManager.getHeight() - paddingTopBottom)
            && velocityY > 0;

    if (snapHeaderchildViewToTop || snapHeaderchildViewToBottom) {
      // don't detect deceleration, snap even slow scrolls
      return layoutManager.getPosition(headerView);
    }
    if (cardOrHint == null) {
      return RecyclerView.NO_POSITION;
    }
    // The fling must travel more than one layout height, or no snap happens.
    int[] fling = calculateScrollDistance(velocityX, velocityY);
    boolean cardOrHintPartiallyShowing =
        Math.abs(fling[1]) > layoutManager.getHeight();
    if (!cardOrHintPartiallyShowing) {
      return RecyclerView.NO_POSITION;
    }

    // Example: header at 3, fling 900 px, card height 200 gives 3 + 4 = 7; negative flings step
    // back.
    int targetPosition = firstVisibleItemPosition + (fling[1] / cardOrHint.getHeight());

    // The last item is already visible, so keep the computed target when it is in range.
    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
      if (targetPosition < 0 || targetPosition >= layoutManager.getItemCount()) {
        return RecyclerView.NO_POSITION;
      }
      return targetPosition;
    }

    // Outside the end case, a target at or below 0 gives no snap, and one at or past the last
    // index is clamped to count-2, e.g. 12 of 10 items becomes 8.
    if (targetPosition <= 0
        || targetPosition >= layoutManager.getItemCount() - 1) {
      if (targetPosition < layoutManager.getItemCount() - 1) {
        return RecyclerView.NO_POSITION;
      }
      // Never snap to the last item; use the one before it.
      targetPosition = layoutManager.getItemCount() - 2;
    }

    return targetPosition;
  }
}
