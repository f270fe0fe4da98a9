/*
 * Carries out adapter updates, child removal and item animations on the RecyclerView held in a.
 * The position-change methods share one pattern. They adjust the positions of attached holders
 * found through the view's h, then of holders in the recycler's cached views. They then request
 * layout and set flags on the view so the next layout sees the change.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView's own adapter-update, child and item-animation callbacks as the decompiled code
 * has them (split from the MultiTargetHolder hub). They reach the library's private members, so
 * this class stays out of the build: the recyclerview library runs these callbacks itself.
 */
public final class RecyclerViewCallbacks {
  public final Object a;

  public RecyclerViewCallbacks(RecyclerView view) {
    a = view;
  }

  /**
   * Returns null both when no holder is found for the position and when h.k returns true for its
   * item view.
   */
  public final RecyclerHolder c(int i) {
    RecyclerHolder result = ((RecyclerView) a).h(i, true);
    if (result == null) {
      return null;
    }
    if (((RecyclerView) a).h.k(result.itemView)) {
      return null;
    }

    return result;
  }

  public final void d(EditOp editOp) {
    // Edit op types are bit values: 1 add, 2 remove, 4 update with payload, 8 move of a single
    // item. So type 8 from 3 to 7 becomes onItemsMoved(view, 3, 7, 1); other types are ignored.
    switch (editOp.type) {
        case 1:
            RecyclerView view1 = (RecyclerView) a;
            view1.n.onItemsAdded(view1, editOp.from, editOp.to);
            return;
        case 2:
            RecyclerView view2 = (RecyclerView) a;
            view2.n.onItemsRemoved(view2, editOp.from, editOp.to);
            return;
        case 4:
            RecyclerView view4 = (RecyclerView) a;
            view4.n.onItemsUpdated(view4, editOp.from, editOp.to, editOp.payload);
            return;
        case 8:
            RecyclerView view8 = (RecyclerView) a;
            view8.n.onItemsMoved(view8, editOp.from, editOp.to, 1);
            return;
        default:
            return;
    }
  }

  public final void e(int positionStart, int itemCount, Object payload) {
    int childCount = ((RecyclerView) a).h.b();
    for (int i = 0; i < childCount; i++) {
      View child = ((RecyclerView) a).h.e(i);
      RecyclerHolder holder = RecyclerView.j(child);
      if (holder != null && !holder.shouldIgnore()) {
        int pos = holder.position;
        // The range is half-open: positionStart 4 and itemCount 3 mark positions 4, 5 and 6, and
        // position 7 is left alone.
        if (pos >= positionStart && pos < positionStart + itemCount) {
          holder.addFlags(2);
          holder.addChangePayload(payload);
          ((ChildLayoutParams) child.getLayoutParams()).insetsDirty = true;
        }
      }
    }
    ViewRecycler recycler = ((RecyclerView) a).f;
    int finalItemCount = positionStart + itemCount;
    // Walks the cache backwards so that, if recycleCachedViewAt takes the entry out of the list,
    // the indexes still to visit keep pointing at the same holders.
    for (int i = recycler.cachedViews.size() - 1; i >= 0; i--) {
      RecyclerHolder holder = (RecyclerHolder) recycler.cachedViews.get(i);
      if (holder != null) {
        int pos = holder.position;
        if (pos >= positionStart && pos < finalItemCount) {
          holder.addFlags(2);
          recycler.recycleCachedViewAt(i);
        }
      }
    }
    ((RecyclerView) a).N = true;
  }

  public final void f(int i, int itemCount) {
    int childCount = ((RecyclerView) a).h.b();
    for (int i4 = 0; i4 < childCount; i4++) {
      RecyclerHolder wrapper = RecyclerView.j(((RecyclerView) a).h.e(i4));
      // Insertion shifts every holder at or after the insert point: inserting 2 items at 5 moves a
      // holder at 5 to 7 and leaves one at 4 alone.
      if (wrapper != null && !wrapper.shouldIgnore() && wrapper.position >= i) {
        wrapper.offsetPosition(itemCount, false);
        ((RecyclerView) a).L.f = true;
      }
    }
    ViewRecycler recycler = ((RecyclerView) a).f;
    int size = recycler.cachedViews.size();
    for (int i2 = 0; i2 < size; i2++) {
      RecyclerHolder wrapper = (RecyclerHolder) recycler.cachedViews.get(i2);
      if (wrapper != null && wrapper.position >= i) {
        wrapper.offsetPosition(itemCount, false);
      }
    }
    ((RecyclerView) a).requestLayout();
    ((RecyclerView) a).M = true;
  }

  public final void g(int i, int successorIndex) {
    int childCount = ((RecyclerView) a).h.b();
    for (int i4 = 0; i4 < childCount; i4++) {
      RecyclerView view = (RecyclerView) a;
      RecyclerHolder viewHolder = RecyclerView.j(view.h.e(i4));
      if (viewHolder != null) {
        // Example moving 2 to 5: the range is 2 to 5, the holder at 2 goes to 5, and those at 3,
        // 4, 5 go to 2, 3, 4. Moving 5 to 2 sends 5 to 2 and shifts 2, 3, 4 up to 3, 4, 5.
        int end = i < successorIndex ? successorIndex : i;
        int start = i < successorIndex ? i : successorIndex;
        int viewHolderPos = viewHolder.position;
        if (viewHolderPos >= start && viewHolderPos <= end) {
          // The moved item jumps to its target; the others shift by one toward the vacated slot.
          if (viewHolderPos == i) {
            viewHolder.offsetPosition(successorIndex - i, false);
          } else {
            viewHolder.offsetPosition(i < successorIndex ? -1 : 1, false);
          }
          ((RecyclerView) a).L.f = true;
        }
      }
    }
    ViewRecycler recycler = ((RecyclerView) a).f;
    // Cached holders get the same shift as attached ones, so a holder reused from the cache has
    // its post-move position.
    int end = i < successorIndex ? successorIndex : i;
    int start = i < successorIndex ? i : successorIndex;
    int size = recycler.cachedViews.size();
    for (int i2 = 0; i2 < size; i2++) {
      RecyclerHolder wrapper = (RecyclerHolder) recycler.cachedViews.get(i2);
      if (wrapper != null) {
        int j = wrapper.position;
        if (j >= start && j <= end) {
          if (j == i) {
            wrapper.offsetPosition(successorIndex - i, false);
          } else {
            wrapper.offsetPosition(i < successorIndex ? -1 : 1, false);
          }
        }
      }
    }
    ((RecyclerView) a).requestLayout();
    ((RecyclerView) a).M = true;
  }

  public final void h(int i, int itemCount) {
    ((RecyclerView) a).R(i, itemCount, true);
    ((RecyclerView) a).M = true;
    ((RecyclerView) a).L.c += itemCount;
  }

  public final void l(View view) {
    RecyclerHolder viewHolder = RecyclerView.j(view);
    if (viewHolder != null) {
      // The pending state is handed to ax and then cleared to 0, so it is applied only once.
      int i = viewHolder.pendingAccessibilityState;
      ((RecyclerView) a).ax(viewHolder, i);
      viewHolder.pendingAccessibilityState = 0;
    }
  }

  public final void m(int i) {
    View view = ((RecyclerView) a).getChildAt(i);
    // A missing child is still removed by index; an existing one goes through B and loses its
    // animation first.
    if (view != null) {
      ((RecyclerView) a).B(view);
      view.clearAnimation();
    }
    ((RecyclerView) a).removeViewAt(i);
  }

  public final void o(RecyclerHolder viewHolder, ItemAnimationInfo preLayoutInfo, ItemAnimationInfo postLayoutInfo) {
    // The holder is kept from recycling while it animates; X runs only when D.o returns true.
    viewHolder.setIsRecyclable(false);
    if (((RecyclerView) a).D.o(viewHolder, preLayoutInfo, postLayoutInfo)) {
      ((RecyclerView) a).X();
    }
  }

  public final void p(RecyclerHolder viewHolder, ItemAnimationInfo preLayoutInfo, ItemAnimationInfo postLayoutInfo) {
    ViewRecycler recycler = ((RecyclerView) a).f;
    // The holder leaves the scrap and goes through t before its animation starts.
    recycler.unscrapView(viewHolder);
    ((RecyclerView) a).t(viewHolder);
    viewHolder.setIsRecyclable(false);
    if (((RecyclerView) a).D.q(viewHolder, preLayoutInfo, postLayoutInfo)) {
      ((RecyclerView) a).X();
    }
  }

  public final void n(RecyclerHolder viewHolder) {
    RecyclerView view = (RecyclerView) a;

    view.n.removeAndRecycleView(viewHolder.itemView, view.f);
  }

  public final void t() {
    ((RecyclerView) a).an();
  }
}
