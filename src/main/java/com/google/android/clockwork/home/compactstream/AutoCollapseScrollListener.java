package com.google.android.clockwork.home.compactstream;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.common.stream.StreamItemId;

/** Automatically collapses the expanded card once it has scrolled off screen. */
final class AutoCollapseScrollListener extends RecyclerView.OnScrollListener {
  private final CompactStream stream;

  AutoCollapseScrollListener(CompactStream stream) {
    this.stream = stream;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView upperView, int state) {
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      collapseExpandedCardIfOffscreen();
    }
  }

  /**
   * Only acts on scrolls that happen while idle, such as programmatic or layout-driven scrolls.
   * Drags and flings are handled when the state returns to idle.
   */
  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
        || !(recyclerView instanceof CompactStreamLayout)) {
      return;
    }
    // Defer the check until the current scroll step has been processed, and skip it while the
    // layout is auto-scrolling.
    recyclerView.post(
        new Runnable() {
          @Override
          public void run() {
            // Auto-scrolling is checked when the task runs, not when it was posted.
            if (!((CompactStreamLayout) recyclerView).scrollPending) {
              collapseExpandedCardIfOffscreen();
            }
          }
        });
  }

  /**
   * Examines the recycler view to determine if the current expanded card has scrolled off screen.
   * If the expanded card is no longer visible, automatically collapses it.
   */
  final void collapseExpandedCardIfOffscreen() {
    StreamItemId expandedId = stream.streamAdapter.expandedItemId;
    if (expandedId == null) {
      /*
       * No card is in the expanded state.
       */
      return;
    }

    CompactStreamLayout sv = stream.streamLayout;
    RecyclerView.ViewHolder holder = null;

    /*
     * Look for a viewHolder representing the expanded card.
     */
    for (int i = 0; i < sv.getChildCount(); i++) {
      View child = sv.getChildAt(i);
      RecyclerView.ViewHolder upperViewHolder = sv.getChildViewHolder(child);
      if (upperViewHolder instanceof CompactStreamCardHolder) {
        CompactStreamElement thisCard = ((CompactStreamCardHolder) upperViewHolder).card;
        if (thisCard instanceof CompactStreamCard
            && ((CompactStreamCard) thisCard).streamItemId.toStreamItemId().equals(expandedId)) {
          holder = upperViewHolder;
          break;
        }
      }
    }

    // No attached view shows the expanded card, so it is treated as off screen.
    if (holder == null) {
      stream.streamAdapter.collapseStreamItem(expandedId, true);
    }
  }
}
