/*
 * Keeps the entered-text list centered on one item. During horizontal scrolling it tracks which
 * position sits at the center, and once scrolling goes idle (state 0) it snaps to that tracked
 * position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.home.handwriting.EnteredTextRecyclerView;

public final class EnteredTextScrollListener extends RecyclerView.OnScrollListener {
    final EnteredTextRecyclerView recyclerView;

    public EnteredTextScrollListener(EnteredTextRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0) {
            this.recyclerView.snapToPosition(this.recyclerView.currentPosition);
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int position;
        // Purely vertical scroll events, with a dx of 0, leave the tracked position alone.
        if (dx != 0 && (position = this.recyclerView.findCenteredPosition()) != this.recyclerView.currentPosition) {
            this.recyclerView.currentPosition = position;
        }
    }
}
