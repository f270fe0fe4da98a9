package unnamed;

import java.util.HashSet;
import java.util.Set;
import android.support.v7.widget.RecyclerView;

/** Releases view holders that the pool does not keep, and all pooled holders when it is cleared. */
public final class RecyclerPool extends RecyclerView.RecycledViewPool {
  /**
   * Holders currently kept by the pool. Their sessions are released only when the pool is cleared.
   */
  private final Set pendingRecycle = new HashSet();

  @Override
  public final RecyclerView.ViewHolder getRecycledView(int viewType) {
    RecyclerView.ViewHolder holder = super.getRecycledView(viewType);
    if (holder != null) {
      // A holder taken back into use leaves the set, so clear() will not release its session.
      pendingRecycle.remove(holder);
    }
    return holder;
  }

  @Override
  public final void clear() {
    for (RecyclerView.ViewHolder holder : (Set<RecyclerView.ViewHolder>) pendingRecycle) {
      releaseSession(holder);
    }
    pendingRecycle.clear();
    super.clear();
  }

  @Override
  public final void putRecycledView(RecyclerView.ViewHolder holder) {
    int viewType = holder.getItemViewType();
    int count = getRecycledViewCount(viewType);
    super.putRecycledView(holder);
    // An unchanged size means the base pool did not keep the holder, so its session is released at
    // once.
    if (getRecycledViewCount(viewType) == count) {
      releaseSession(holder);
    } else {
      pendingRecycle.add(holder);
    }
  }

  /** Finishes the card widget the holder renders (CardAdapter binds one ViewContext per holder). */
  private static void releaseSession(RecyclerView.ViewHolder holder) {
    ((ViewContext) ((RenderedViewHolder) holder).binding.tag).finish();
  }
}
