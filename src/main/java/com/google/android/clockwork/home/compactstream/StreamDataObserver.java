/*
 * Returns the stream layout to position 0 on every kind of adapter data change, whole-set or
 * ranged, but only while the tray proxy reports the tray as closed; while it is open, the scroll
 * position is left as it is.
 */
package com.google.android.clockwork.home.compactstream;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.home.uimodetray.TrayProxy;

/** Manipulates Stream Layout state when underlying data changes. */
final class StreamDataObserver extends RecyclerView.AdapterDataObserver {

  private final TrayProxy trayProxy;
  private final CompactStreamLayout streamLayout;

  public StreamDataObserver(TrayProxy trayProxy, CompactStreamLayout streamLayout) {
    this.trayProxy = trayProxy;
    this.streamLayout = streamLayout;
  }

  @Override
  public void onChanged() {
    resetScrollIfClosed();
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount) {
    resetScrollIfClosed();
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    resetScrollIfClosed();
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    resetScrollIfClosed();
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    resetScrollIfClosed();
  }

  /**
   * Positions and counts from the callbacks are ignored, so any change, even to items far down the
   * list, resets the layout to the top.
   */
  private void resetScrollIfClosed() {
    if (!trayProxy.isTrayOpen()) {
      streamLayout.scrollToPosition(0);
    }
  }
}
