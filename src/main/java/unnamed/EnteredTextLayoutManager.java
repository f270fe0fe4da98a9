/*
 * Horizontal, non-reversed linear layout whose smooth scrolls use CenteringSmoothScroller, so the
 * target item ends up centered.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.home.handwriting.EnteredTextRecyclerView;

public final class EnteredTextLayoutManager extends LinearLayoutManager
{
    final EnteredTextRecyclerView recyclerView;
    @Override
    public final void smoothScrollToPosition(final RecyclerView recyclerView, final RecyclerView.State recyclerViewState, int targetPosition) {
        // The RecyclerView and State arguments are ignored. A new scroller is built on each call
        // from the stored view's context.
        final CenteringSmoothScroller centeringSmoothScroller = new CenteringSmoothScroller(this.recyclerView, this.recyclerView.getContext());
        centeringSmoothScroller.setTargetPosition(targetPosition);
        this.startSmoothScroll(centeringSmoothScroller);
    }

    public EnteredTextLayoutManager(final EnteredTextRecyclerView recyclerView, final Context context) {
        super(context, 0, false);
        this.recyclerView = recyclerView;
    }
}
