// Stand-in for the support library class android.support.wear.widget.WearableLinearLayoutManager
// (com.android.support:wear is not served). Its callers hand it to a support-v7 RecyclerView and
// their LayoutCallback takes a support-v7 RecyclerView, so like WearableRecyclerView it is written
// on android.support.v7.widget.LinearLayoutManager, doing what
// androidx.wear.widget.WearableLinearLayoutManager does: the callback re-lays each child after
// every layout and scroll.
package android.support.wear.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class WearableLinearLayoutManager extends LinearLayoutManager {

  /**
   * Adjusts one child (scale, offset) once it has been laid out. Callers construct it with a
   * context and call up to onLayoutFinished; this base leaves the child as laid out, subclasses
   * do the adjusting.
   */
  public abstract static class LayoutCallback {
    public LayoutCallback() {}

    public LayoutCallback(Context context) {}

    public void onLayoutFinished(View child, RecyclerView parent) {}
  }

  private final LayoutCallback layoutCallback;
  private RecyclerView recyclerView;

  public WearableLinearLayoutManager(Context context, LayoutCallback layoutCallback) {
    super(context, VERTICAL, false);
    this.layoutCallback = layoutCallback;
  }

  @Override
  public void onAttachedToWindow(RecyclerView view) {
    super.onAttachedToWindow(view);
    recyclerView = view;
  }

  @Override
  public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
    super.onDetachedFromWindow(view, recycler);
    recyclerView = null;
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = super.scrollVerticallyBy(dy, recycler, state);
    updateLayout();
    return scrolled;
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
    if (getChildCount() == 0) {
      return;
    }
    updateLayout();
  }

  private void updateLayout() {
    if (layoutCallback == null || recyclerView == null) {
      return;
    }
    for (int i = 0; i < getChildCount(); i++) {
      layoutCallback.onLayoutFinished(getChildAt(i), recyclerView);
    }
  }
}
