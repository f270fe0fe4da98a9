/*
 * When rows are removed from the adapter and the selected item has disappeared, clears the
 * selection. It first retracts the tray if that item held the focused highlight while the adapter
 * was expanded.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

final class StreamDataObserver extends RecyclerView.AdapterDataObserver {

  final CompactStreamAdapter presenter;
  final WearableHelper lifecycle;

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    CompactStreamAdapter presenter = this.presenter;
    StreamItemId selectedId = presenter.selectedItemId;
    // Removals that leave the selected item present, or that happen with nothing selected, change
    // nothing.
    if (selectedId != null) {
      if (presenter.streamState.findChildRow(selectedId) == null) {
        // The tray is retracted only when the removed item held focused highlight while expanded.
        // This happens before the selection is cleared.
        if (this.presenter.focusedHighlight && this.presenter.expanded) {
          lifecycle.retractIfOpen(false);
        }
        CompactStreamAdapter presenter2 = this.presenter;
        presenter2.selectedItemId = null;
        presenter2.focusedHighlight = false;
      }
    }
  }

  public StreamDataObserver(CompactStreamAdapter presenter, WearableHelper lifecycle) {
    this.presenter = presenter;
    this.lifecycle = lifecycle;
  }

}
