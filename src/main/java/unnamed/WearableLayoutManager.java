/*
 * Lays out list items as one vertical column of rows, each aI() pixels tall, and tracks the
 * adapter position of the top row and which child is nearest the list's center. onLayoutChildren
 * anchors on the central child, walks back to the first row that fits above the top padding, and
 * fills downward. scrollVerticallyBy shifts children, adds rows at the edge that opens, and
 * recycles rows that leave the screen. firstVisiblePosition, isLayoutDone and isSnapPending are
 * shared by layout, scrolling and scrollToPosition.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.support.wearable.view.WearableListView;
import android.view.View;
import android.view.ViewGroup;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.view.PositionLayout$LayoutParams;

import java.util.List;

public final class WearableLayoutManager extends RecyclerView.LayoutManager {
    final WearableListView listView;
    private PositionSmoothScroller smoothScroller;
    /**
     * Adapter position of child 0; CentralSmoothScroller also reads it to choose a scroll
     * direction.
     */
    public int firstVisiblePosition;
    /**
     * When true, the next layout may anchor on existing children; scrollToPosition clears it so
     * that the requested position wins.
     */
    private boolean isLayoutDone = true;
    /**
     * Layout sets this from the central row, and each scroll adds the distance it consumed.
     */
    private int scrollOffset;
    /**
     * Asks the next layout to start one row above aH(), so the row after the first lands at aH().
     */
    private boolean isSnapPending;

    public WearableLayoutManager(WearableListView wearableListView) {
        this.listView = wearableListView;
    }

    /**
     * Requests a third of the list height plus 1 px, after removing padding and margins; because
     * canScrollVertically returns true, height 300 gives an exact 101 px spec. Layout bounds still
     * use aI().
     */
    private void measureChild(View view) {
        int height = getHeight() / 3;
        PositionLayout$LayoutParams layoutParams = (PositionLayout$LayoutParams) view.getLayoutParams();
        view.measure(RecyclerView.LayoutManager.getChildMeasureSpec(getWidth(), getPaddingLeft() + getPaddingRight() + layoutParams.leftMargin + layoutParams.rightMargin, layoutParams.width, false),
                RecyclerView.LayoutManager.getChildMeasureSpec(getHeight(), getPaddingTop() + getPaddingBottom() + layoutParams.topMargin + layoutParams.bottomMargin, height + 1, canScrollVertically()));
    }

    /**
     * Returns a child index, not an adapter position: the child whose aG center, offset by the
     * list top, is closest to the list's own. Ties keep the lower index, and the method throws
     * when there are no children, so callers check getChildCount first.
     */
    public final int findCentralPosition() {
        int childCount = getChildCount();
        int minDistance = Integer.MAX_VALUE;
        int realCenter = WearableListView.aG(this.listView);
        int selectedView = -1;
        for (int currentChecked = 0; currentChecked < childCount; currentChecked++) {
            int distance = Math.abs(realCenter - (this.listView.getTop() + WearableListView.aG(this.listView.n.getChildAt(currentChecked))));
            if (distance < minDistance) {
                minDistance = distance;
                selectedView = currentChecked;
            }
        }
        if (selectedView == -1) {
            throw new IllegalStateException("Can't find central view.");
        }
        return selectedView;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recyclerPool, RecyclerView.State recyclerViewState) {
        // Rows keep being added while their top is above this bottom edge.
        int height = getHeight() - getPaddingBottom();
        int top = this.listView.aH();
        if (this.isLayoutDone && getChildCount() > 0) {
            int centerPos = findCentralPosition();
            View centralView = getChildAt(centerPos);
            // A central child that is no longer bound reports -1, so the loop below searches
            // outward by i in both directions for the nearest child that still has a position.
            int firstVisiblePos = getPosition(centralView);
            if (firstVisiblePos == -1) {
                int childCount = getChildCount();
                int i = 0;
                firstVisiblePos = -1;
                while (true) {
                    View view;
                    // Stops once both directions run past the child range; getChildAt returns null
                    // outside that range, and null is skipped.
                    if (centerPos + i >= childCount && centerPos - i < 0) {
                        break;
                    }
                    view = getChildAt(centerPos + i);
                    if (view != null) {
                        centralView = view;
                        int position = getPosition(centralView);
                        if (position != -1) {
                            firstVisiblePos = position;
                            centerPos += i;
                            break;
                        }
                    }
                    view = getChildAt(centerPos - i);
                    if (view != null) {
                        centralView = view;
                        int position = getPosition(centralView);
                        if (position != -1) {
                            firstVisiblePos = position;
                            centerPos -= i;
                            break;
                        }
                    }
                    i++;
                }
            }
            // When no child has a position, the fill starts at the first child's top and
            // firstVisiblePosition is clamped below the item count, so 7 with 5 items becomes 4.
            if (firstVisiblePos == -1) {
                top = getChildAt(0).getTop();
                int itemCount = recyclerViewState.getItemCount();
                while (this.firstVisiblePosition >= itemCount && this.firstVisiblePosition > 0) {
                    this.firstVisiblePosition--;
                }
            } else {
                top = getChildAt(centerPos).getTop();
                // Walks up row by row until the top reaches the padding or position 0; for
                // example, a center row at top 200 and position 5, with padding 0 and 100 px rows,
                // ends with top 0 and position 3.
                while (top > getPaddingTop() && firstVisiblePos > 0) {
                    top -= this.listView.aI();
                    firstVisiblePos--;
                }
                // At the start of the list, the first row is never placed lower than aH().
                if (firstVisiblePos == 0 && top > this.listView.aH()) {
                    top = this.listView.aH();
                }
                this.firstVisiblePosition = firstVisiblePos;
            }
        } else if (this.isSnapPending) {
            // The pending snap from scrollToPosition places firstVisiblePosition one row above
            // aH().
            top = this.listView.aH() - this.listView.aI();
        }
        // All children are scrapped, so the fill below rebuilds from firstVisiblePosition at top.
        detachAndScrapAttachedViews(recyclerPool);
        int paddingLeft = getPaddingLeft();
        int width = getWidth() - getPaddingRight();
        int childCount = 0;
        int itemCount = recyclerViewState.getItemCount();
        int first = this.firstVisiblePosition;
        while (true) {
            int position = first + childCount;
            // Adds fixed-height rows until the items run out or the next top reaches the bottom
            // edge.
            if (position < itemCount && top < height) {
                View view = recyclerPool.getViewForPosition(position);
                addView(view, childCount);
                measureChild(view);
                int bottom = top + this.listView.aI();
                view.layout(paddingLeft, top, width, bottom);
                top = bottom;
                childCount++;
                first = this.firstVisiblePosition;
            } else {
                break;
            }
        }
        if (getChildCount() > 0) {
            WearableListView wearableListView = this.listView;
            // The list's af runnable is posted after every layout that produced children.
            wearableListView.post(wearableListView.af);
        }
        if (getChildCount() == 0) {
            setScrollOffset(0);
        } else {
            View centerView = getChildAt(findCentralPosition());
            top = centerView.getTop() - this.listView.aH();
            // For example, a central row at position 4 whose top is 30 px below aH(), with 100 px
            // rows, gives an offset of 430.
            setScrollOffset(this.listView.aI() * getPosition(centerView) + top);
        }
        // From here on, layouts anchor on the children until scrollToPosition clears isLayoutDone
        // again.
        this.isLayoutDone = true;
        this.isSnapPending = false;
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int paddingLeft;
        int paddingRight;
        View view;
        int offset;
        int childCount = getChildCount();
        if (childCount == 0) {
            return 0;
        }
        paddingLeft = getPaddingLeft();
        paddingRight = getWidth() - getPaddingRight();
        // From here childCount holds the distance scrolled so far, negative when scrolling up; it
        // is also the return value.
        childCount = 0;
        if (dy < 0) {
            // Scrolling up moves the content down until the requested distance is used or the list
            // start stops it.
            while (childCount > dy) {
                view = getChildAt(0);
                if (this.firstVisiblePosition > 0) {
                    // Shifts by no more than the part of the top row above the edge, and no more
                    // than what is left to scroll.
                    offset = Math.max(-view.getTop(), 0);
                    offset = Math.min(childCount - dy, offset);
                    childCount -= offset;
                    offsetChildrenVertical(offset);
                    if (this.firstVisiblePosition > 0 && childCount > dy) {
                        // The row above is inserted at index 0 and laid out directly on top of the
                        // old top row.
                        this.firstVisiblePosition--;
                        View newView = recycler.getViewForPosition(this.firstVisiblePosition);
                        addView(newView, 0);
                        measureChild(newView);
                        offset = view.getTop();
                        newView.layout(paddingLeft, offset - this.listView.aI(), paddingRight, offset);
                        continue;
                    }
                    break;
                }
                // At position 0, movement is limited to bringing the first row's top to aJ(); for
                // example, a top at -40 with aJ() = 0 allows 40 px more.
                this.isSnapPending = false;
                offset = this.listView.aJ() - view.getTop();
                offset = Math.min((-dy) + childCount, offset);
                childCount -= offset;
                offsetChildrenVertical(offset);
                break;
            }
        } else if (dy > 0) {
            int height = getHeight();
            // Scrolls down while items remain after the last child; at the end, movement stops
            // once the last row's bottom reaches half the height, so height 400 with a bottom at
            // 350 moves at most 150 px.
            while (childCount < dy) {
                view = getChildAt(getChildCount() - 1);
                int max;
                if (state.getItemCount() > this.firstVisiblePosition + getChildCount()) {
                    // Moves by the part of the last row below the bottom edge, limited to what
                    // remains.
                    max = Math.max(view.getBottom() - height, 0);
                    max = -Math.min(dy - childCount, max);
                    childCount -= max;
                    offsetChildrenVertical(max);
                    if (childCount < dy) {
                        // The next adapter position is firstVisiblePosition plus the child count,
                        // placed under the current last row.
                        view = recycler.getViewForPosition(this.firstVisiblePosition + getChildCount());
                        max = getChildAt(getChildCount() - 1).getBottom();
                        addView(view);
                        measureChild(view);
                        view.layout(paddingLeft, max, paddingRight, this.listView.aI() + max);
                        continue;
                    }
                    break;
                } else {
                    max = getHeight() / 2;
                    max = Math.max((-dy) + childCount, max - view.getBottom());
                    childCount -= max;
                    offsetChildrenVertical(max);
                    break;
                }
            }
        }
        int childCount2 = getChildCount();
        int right = getWidth();
        int bottom = getHeight();
        int firstView = 0;
        int lastView = 0;
        boolean foundFirst = false;
        for (int index = 0; index < childCount2; index++) {
            view = getChildAt(index);
            // A child that has focus or intersects the list bounds counts as visible; everything
            // outside the first-to-last visible range is recycled.
            if (view.hasFocus() || (view.getRight() >= 0 && view.getLeft() <= right && view.getBottom() >= 0 && view.getTop() <= bottom)) {
                if (!foundFirst) {
                    firstView = index;
                    foundFirst = true;
                }
                lastView = index;
            }
        }
        // Rows after the last visible one go first, so the indexes of the leading rows do not
        // change.
        for (int index = childCount2 - 1; index > lastView; index--) {
            removeAndRecycleViewAt(index, recycler);
        }
        // Remove from the end so earlier indices stay valid
        for (int index = firstView - 1; index >= 0; index--) {
            removeAndRecycleViewAt(index, recycler);
        }
        // Recycling rows above the first visible one advances firstVisiblePosition by that many
        // and marks a snap as pending.
        if (getChildCount() == 0) {
            this.firstVisiblePosition = 0;
        } else if (firstView > 0) {
            this.isSnapPending = true;
            this.firstVisiblePosition += firstView;
        }
        setScrollOffset(this.scrollOffset + childCount);
        return childCount;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State recyclerViewState, int i) {
        // Created once and reused; only its target position changes between calls.
        if (this.smoothScroller == null) {
            this.smoothScroller = new CentralSmoothScroller(recyclerView.getContext(), this);
        }
        PositionSmoothScroller positionSmoothScroller = this.smoothScroller;
        positionSmoothScroller.targetPosition = i;
        startSmoothScroll(positionSmoothScroller);
    }

    /**
     * Stores the offset that layout recomputes and scrolling accumulates.
     */
    private void setScrollOffset(int i) {
        this.scrollOffset = i;
        for (MultiTargetHolder ambientController : (List<MultiTargetHolder>) this.listView.ad) {
        }
    }

    @Override
    public final boolean canScrollVertically() {
        getItemCount();
        return true;
    }

    @Override
    public final PositionLayout$LayoutParams generateDefaultLayoutParams() {
        return new PositionLayout$LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onAdapterChanged(RecyclerView.Adapter adapter, RecyclerView.Adapter adapter1) {
        // Removing every child on an adapter swap keeps views from the old adapter out of the next
        // layout.
        removeAllViews();
    }

    /**
     * For i > 0 the layout starts one row earlier; for example, i = 5 starts at 4 with its top at
     * aH() - aI(), so row 5 lands at aH().
     */
    @Override
    public final void scrollToPosition(int i) {
        // Cleared so that the next layout does not anchor on the current central child and undo
        // the jump.
        this.isLayoutDone = false;
        if (i > 0) {
            this.firstVisiblePosition = i - 1;
            this.isSnapPending = true;
        } else {
            this.firstVisiblePosition = i;
            this.isSnapPending = false;
        }
        requestLayout();
    }
}
