package unnamed;

import java.util.HashSet;
import java.util.Set;
import android.support.v7.widget.RecyclerView;

/** Releases view holders that the pool does not keep, and all pooled holders when it is cleared. */
public final class RecyclerPool extends RecyclerPoolBase {
  /**
   * Holders currently kept by the pool. Their sessions are released only when the pool is cleared.
   */
  private final Set pendingRecycle = new HashSet();

  @Override
  public final RecyclerView.ViewHolder takeRecycledView(int viewType) {
    RecyclerView.ViewHolder holder = super.takeRecycledView(viewType);
    if (holder != null) {
      // A holder taken back into use leaves the set, so clear() will not release its session.
      pendingRecycle.remove(holder);
    }
    return holder;
  }

  @Override
  public final void clear() {
    for (RecyclerView.ViewHolder holder : (Set<RecyclerView.ViewHolder>) pendingRecycle) {
      CompanionUtil.releaseSession(holder);
    }
    pendingRecycle.clear();
    super.clear();
  }

  @Override
  public final void putRecycledView(RecyclerView.ViewHolder holder) {
    int viewType = holder.viewType;
    int count = getPoolSize(viewType);
    super.putRecycledView(holder);
    // An unchanged size means the base pool did not keep the holder, so its session is released at
    // once.
    if (getPoolSize(viewType) == count) {
      CompanionUtil.releaseSession(holder);
    } else {
      pendingRecycle.add(holder);
    }
  }
}
