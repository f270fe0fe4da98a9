/*
 * Adapts a RecyclerView to Scrollable through its horizontal scroll metrics and its scale, and
 * holds one action that waits until the view is re-enabled.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import com.google.common.base.Preconditions;

/**
 * A {@link Scrollable} that wraps a recycler view.
 */
public final class ScrollableRecycler implements Scrollable {

  private final RecyclerView recyclerView;
  public boolean enabled = true;
  public Runnable pendingAction;

  public ScrollableRecycler(RecyclerView recyclerView) {
    Preconditions.checkNotNull(recyclerView);
    this.recyclerView = recyclerView;
  }

  @Override
  public float getScale() {
    return recyclerView.getScaleX();
  }

  @Override
  public int getScrollRange() {
    return recyclerView.computeHorizontalScrollRange();
  }

  @Override
  public int getScrollOffset() {
    return recyclerView.computeHorizontalScrollOffset();
  }

  @Override
  public void setScale(float scale) {
    recyclerView.setScaleX(scale);
    recyclerView.setScaleY(scale);
  }

  @Override
  public void setScrollOffset(int offset) {
    // scrollBy takes a distance, so the absolute target becomes a delta: at offset 120, a target
    // of 200 scrolls by 80.
    recyclerView.scrollBy(offset - getScrollOffset(), 0);
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    // Re-enabling runs the pending action once and then clears it; disabling only records the
    // flag.
    if (enabled) {
      Runnable action = pendingAction;
      if (action != null) {
        action.run();
        pendingAction = null;
      }
    }
  }
}
