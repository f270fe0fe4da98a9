/*
 * Prepares and restores the compact stream around tray transitions. Before the tray opens, it
 * refreshes timestamps on the bound cards and freezes the adapter's ordering of visible items.
 * Once the tray is fully retracted, it scrolls to the top, collapses the current item and
 * unfreezes the ordering, so the freeze and unfreeze pair up across one open and close cycle. A
 * full open logs a streamlet visit when detailed logging is enabled.
 */
package com.google.android.clockwork.home.compactstream;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.protobuf.GeneratedMessageLite.Builder;

/** Reacts to Tray changes for Compact Stream. */
final class StreamTrayPositionListener implements TrayPositionListener {
  private final CompactStreamAdapter streamAdapter;
  private final CompactStreamLayout streamLayout;
  private final HomeVisitsLogger homeVisitsLogger;

  StreamTrayPositionListener(
      CompactStreamLayout streamLayout,
      CompactStreamAdapter streamAdapter,
      HomeVisitsLogger homeVisitsLogger) {
    this.streamLayout = streamLayout;
    this.streamAdapter = streamAdapter;
    this.homeVisitsLogger = homeVisitsLogger;
  }

  @Override
  public void onBeforeTrayOpen() {
    // Only children currently attached to the layout are visited; holders of other types, and
    // cards not attached, keep their old timestamps.
    for (int i = 0; i < streamLayout.getChildCount(); i++) {
      View childView = streamLayout.getChildAt(i);
      RecyclerView.ViewHolder holder = streamLayout.getChildViewHolder(childView);

      if (holder instanceof CompactStreamCardHolder) {
        ((CompactStreamCardHolder) holder).card.updateTimestamp();
      }
    }
    streamAdapter.setVisibleItemsOrderingFrozen(true);
  }

  @Override
  public void onTrayPartiallyOpen(float openProgress) {}

  @Override
  public void onTrayFullyOpen() {
    if (homeVisitsLogger.isDetailedUserActionLoggingEnabled()) {
      // The log is built for position 0, the top item, and tagged as the user scrolling into the
      // stream.
      Builder streamletVisitEvent = streamAdapter.createStreamletLog(0);
      ((Cw$CwStreamletLog$Builder) streamletVisitEvent).setUserActionEvent("scroll_into_stream");
      homeVisitsLogger.logStreamletVisitEvent(streamletVisitEvent);
    }
  }

  @Override
  public void onTrayFullyRetracted() {
    streamLayout.scrollToPosition(0);
    streamAdapter.collapseCurrentItem(true);
    streamAdapter.setVisibleItemsOrderingFrozen(false);
  }
}
