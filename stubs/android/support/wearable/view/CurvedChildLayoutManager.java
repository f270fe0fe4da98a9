// Stand-in for the wearable support library's CurvedChildLayoutManager (not served by any registry).
package android.support.wearable.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A vertical linear layout manager that, on a round screen, shifts each child sideways so the
 * list follows the screen's edge: a child at the vertical centre keeps its place, children towards
 * the top and bottom move in along the circle.
 */
public class CurvedChildLayoutManager extends LinearLayoutManager {
    private final boolean round;
    private WearableRecyclerView parent;

    public CurvedChildLayoutManager(Context context) {
        super(context, VERTICAL, false);
        this.round = context.getResources().getConfiguration().isScreenRound();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        curveChildren();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        curveChildren();
        return scrolled;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.parent = view instanceof WearableRecyclerView ? (WearableRecyclerView) view : null;
    }

    private void curveChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            updateChild(getChildAt(i), parent);
        }
    }

    /** Moves one child in along the circle; subclasses add their own per-child changes. */
    public void updateChild(View child, WearableRecyclerView parent) {
        if (!round) {
            return;
        }
        float radius = getHeight() / 2f;
        if (radius <= 0) {
            return;
        }
        float dy = Math.min(radius, Math.abs((child.getTop() + child.getBottom()) / 2f - radius));
        // Horizontal inset of the circle at this height, relative to its widest point.
        int inset = (int) (radius - Math.sqrt(radius * radius - dy * dy));
        int baseLeft = getPaddingLeft() + getLeftDecorationWidth(child);
        child.offsetLeftAndRight(baseLeft + inset - child.getLeft());
    }
}
