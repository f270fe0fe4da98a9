/*
 * Tells whether the compact stream sits at the edge its tray opens from. Mode 0 returns true when
 * the list cannot scroll further down. Any other mode returns true when item 0 is fully visible,
 * which requires a LinearLayoutManager.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.google.common.base.Preconditions;

public final class ScrollEdgeCheck implements ScrollGate {

  public final CompactStreamController controller;
  private final int mode;

  public ScrollEdgeCheck(CompactStreamController controller, int mode) {
    this.mode = mode;
    this.controller = controller;
  }

  @Override
  public boolean isScrollEnabled() {
    switch(mode) {
      case 0:
        return !controller.streamLayout.canScrollVertically(1);
      default: {
        RecyclerView.LayoutManager layoutManager = controller.streamLayout.getLayoutManager();
        // Throws NullPointerException if no layout manager has been set; the cast below also
        // requires a LinearLayoutManager.
        Preconditions.checkNotNull(layoutManager);
        return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
      }
    }
  }

}
