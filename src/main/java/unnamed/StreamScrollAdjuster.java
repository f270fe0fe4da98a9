/*
 * Adapter observer that scrolls the compact stream back to the top after any change to its data,
 * unless the tray is open.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;

public final class StreamScrollAdjuster extends RecyclerView.AdapterDataObserver {
  private final WearableHelper settings;
  private final CompactStreamLayout layout;

  public StreamScrollAdjuster(WearableHelper settings,
      CompactStreamLayout layout) {
    this.settings = settings;
    this.layout = layout;
  }

  /**
   * While the tray is open, the user's scroll position is kept.
   */
  private void scrollToTopIfNeeded() {
    if (!settings.isTrayOpen()) {
      layout.scrollToPosition(0);
    }
  }

  @Override
  public final void onChanged() {
    scrollToTopIfNeeded();
  }

  @Override
  public final void onItemRangeChanged(int positionStart, int itemCount) {
    // The payload variant of this callback forwards here by default, so it is covered too.
    scrollToTopIfNeeded();
  }

  @Override
  public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    scrollToTopIfNeeded();
  }

  @Override
  public final void onItemRangeRemoved(int positionStart, int itemCount) {
    scrollToTopIfNeeded();
  }

  @Override
  public final void onItemRangeInserted(int positionStart, int itemCount) {
    scrollToTopIfNeeded();
  }
}
