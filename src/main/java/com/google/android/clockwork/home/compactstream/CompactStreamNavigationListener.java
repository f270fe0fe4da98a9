package com.google.android.clockwork.home.compactstream;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.stream.StreamNavigationListener;

/**
 * Compact stream navigation listener.
 *
 * <p>Scrolls a {@link CompactStreamLayout} card by card.
 */
public final class CompactStreamNavigationListener implements StreamNavigationListener {

    private final CompactStreamLayout streamLayout;

    public CompactStreamNavigationListener(CompactStreamLayout streamLayout) {
        this.streamLayout = streamLayout;
    }

    /**
     * If the first visible card is partly above the top edge, the next card counts as the first
     * one. Example: position 4 with top -30 gives 5.
     */
    private int findFirstPositionWithTopOnScreen() {
        int firstCompletePosition =
                ((LinearLayoutManager) streamLayout.getLayoutManager()).findFirstVisibleItemPosition();
        View firstView = streamLayout.getLayoutManager().findViewByPosition(firstCompletePosition);
        if (firstView == null) {
            return RecyclerView.NO_POSITION;
        }
        return firstView.getTop() < 0
                ? firstCompletePosition + 1
                : firstCompletePosition;
    }

    /**
     * Inspect the top of the streamLayout, since the first visible card may be partly scrolled off
     * the screen
     */
    @Override
    public final boolean smoothScrollToPreviousPosition() {
        // From the example above this targets 4, which brings the partly hidden card fully back
        // into view.
        int position = findFirstPositionWithTopOnScreen();
        if (position != RecyclerView.NO_POSITION) {
            streamLayout.scrollToItem(position - 1);
        }
        return true;
    }

    /**
     * Inspect the top of the streamLayout, since the first visible card may be partly scrolled off
     * the screen
     */
    @Override
    public final boolean smoothScrollToNextPosition() {
        // From the example above this targets 6.
        int position = findFirstPositionWithTopOnScreen();
        if (position != RecyclerView.NO_POSITION) {
            streamLayout.scrollToItem(position + 1);
        }
        return true;
    }

    @Override
    public final boolean navigateIn() {
        // Returning false leaves navigating in to other handlers.
        return false;
    }
}
