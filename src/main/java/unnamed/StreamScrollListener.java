/*
 * Once scrolling stops, deselects the selected item if no attached card shows it. An idle scroll
 * event also posts a follow-up runnable.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

public final class StreamScrollListener extends ActionUtils {

  final CompactStreamController controller;

  public void dismissMissingItem() {
    StreamItemId placeholderId = controller.streamPresenter.selectedItemId;
    if (placeholderId == null) {
      return;
    }
    CompactStreamLayout layout = controller.streamLayout;
    RecyclerView.ViewHolder holder = null;
    // holder is reset to null after every child that does not match, so it is non-null after the
    // loop only when a card showing the selected item was found.
    for (int i = 0; i < layout.getChildCount(); i++) {
      holder = layout.getChildViewHolder(layout.getChildAt(i));
      if (holder instanceof StreamViewHolder) {
        StreamItemHost content = ((StreamViewHolder) holder).content;
        if (content instanceof CompactStreamCard
            && ((CompactStreamCard) content).revision.toStreamItemId().equals(placeholderId)) {
          break;
        }
      }
      holder = null;
    }
    if (holder == null) {
      // The selected item is no longer among the shown children.
      controller.streamPresenter.deselectItem(placeholderId);
    }
  }

  public StreamScrollListener(CompactStreamController controller) {
    this.controller = controller;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Scroll state 0 is idle; the runnable is posted only for a CompactStreamLayout.
    if (recyclerView.getScrollState() == 0 && (recyclerView instanceof CompactStreamLayout)) {
      recyclerView.post(new DispatchRunnable2(this, recyclerView, 16));
    }
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // New state 0 is idle, so the check runs once each time scrolling settles.
    if (newState == 0) {
      dismissMissingItem();
    }
  }

}
