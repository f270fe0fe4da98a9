/*
 * Snaps a vertical list so that a header item (view type 1) lands a margin away from the top or
 * bottom edge, and only after a fling. onFling records the vertical velocity, which
 * calculateDistanceToFinalSnap uses to pick the edge and SnapSmoothScroller uses for speed. The
 * list must be attached before createScroller can return a scroller.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public final class HeaderSnapHelper extends SnapHelper {

  private final int snapMargin;
  private RecyclerView recyclerView;
  /**
   * Vertical velocity of the latest fling; it stays set until the next fling.
   */
  public int velocityY;

  @Override
  public final int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
    if (linearLayoutManager.getItemCount() == 0) {
      return RecyclerView.NO_POSITION;
    }
    View currentlySnappedHeaderView = null;
    // When several headers are visible, the last child visited wins.
    for (int j = 0; j < layoutManager.getChildCount(); j++) {
      View child = layoutManager.getChildAt(j);
      if (child != null && layoutManager.getItemViewType(child) == 1) {
        currentlySnappedHeaderView = child;
      }
    }

    if (currentlySnappedHeaderView != null) {
      int snappedScrollY = calculateScrollDistance(velocityX, velocityY)[1];
      boolean headerSnappingUp =
          currentlySnappedHeaderView.getTop() < snapMargin && velocityY < 0;
      boolean headerSnappingDown =
          currentlySnappedHeaderView.getBottom() > layoutManager.getHeight() - snapMargin
              && velocityY > 0;
      // Example: margin 16, header top 10, fling velocity -2000 and projected scroll -300; -300 <
      // 10, so the header's position becomes the target.
      if ((headerSnappingUp && snappedScrollY < currentlySnappedHeaderView.getTop())
          || (headerSnappingDown && snappedScrollY > currentlySnappedHeaderView.getBottom())) {
        return layoutManager.getPosition(currentlySnappedHeaderView);
      }
    }
    return RecyclerView.NO_POSITION;
  }

  @Override
  public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
    // Null means no snap when scrolling settles without a fling.
    return null;
  }

  @Override
  public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
    int[] out = new int[2];
    if (layoutManager.getItemViewType(targetView) == 1 && velocityY > 0) {
      out[0] = 0;
      // Example: height 800, margin 16 and header bottom 900 give 900 - 784 = 116 px to scroll.
      out[1] = targetView.getBottom() - (layoutManager.getHeight() - snapMargin);
    } else {
      out[0] = 0;
      out[1] = targetView.getTop() - snapMargin;
    }
    return out;
  }

  @Override
  protected final RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
    if (recyclerView == null) {
      return null;
    }
    return new SnapSmoothScroller(this, recyclerView.getContext(), layoutManager);
  }

  @Override
  public final void attachToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    super.attachToRecyclerView(recyclerView);
  }

  @Override
  public final boolean onFling(int velocityX, int velocityY) {
    // Stored before the super call, which may build the scroller and ask for snap distances that
    // read this field.
    this.velocityY = velocityY;
    return super.onFling(velocityX, velocityY);
  }

  public HeaderSnapHelper(int snapMargin) {
    this.snapMargin = snapMargin;
  }
}
