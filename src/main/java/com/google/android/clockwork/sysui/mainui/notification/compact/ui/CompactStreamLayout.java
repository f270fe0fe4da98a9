/*
 * A vertical RecyclerView that lists stream items and aligns a chosen item to the top padding,
 * scrolling smoothly or instantly depending on the compact and swipe flags. The constructor sizes
 * equal top and bottom padding and a minimum top fraction from resources, then creates the scroll
 * controller and snap helper. alignToPosition is the core: if the target view is laid out, it
 * scrolls by the item's offset minus the top padding and notifies listeners; otherwise it moves
 * toward the item and reposts itself through AlignToPositionRunnable. enterSwipeMode and
 * restoreLayout switch swipe state on the controller, the list and each visible item.
 */
package com.google.android.clockwork.sysui.mainui.notification.compact.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlignToPositionRunnable;
import unnamed.AlignmentListener;
import unnamed.FractionConverter;
import unnamed.ItemSnapHelper;
import unnamed.ItemViewHolder;
import unnamed.LargeItemController;
import unnamed.LogUtil;
import unnamed.NotificationItemController;
import unnamed.StreamItemController;
import unnamed.StreamItemViewHolder;
import unnamed.StreamScrollCallback;
import unnamed.StreamScrollController;
import unnamed.ViewStateUtil;

public class CompactStreamLayout extends RecyclerView {
  /**
   * Listeners told after a laid-out item is aligned; alignToPosition casts each element to
   * AlignmentListener.
   */
  public final List scrollListeners;
  /**
   * Set while alignToPosition waits for a jump to lay out its target; cleared at the start of
   * every alignToPosition call.
   */
  public boolean scrollPending;
  private final StreamScrollController adapter;
  private boolean compact;
  /**
   * Cleared by enterSwipeMode and set again by restoreLayout; when false, alignment scrolls
   * instantly, and a missing target is reached with scrollToPosition.
   */
  private boolean smoothScrollAllowed = true;
  /**
   * Pixel value of a resource fraction, at least 1, passed to each item's computeOffset.
   */
  private final int topFraction;

  public CompactStreamLayout(Context context) {
    this(context, null);
  }

  public CompactStreamLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CompactStreamLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    FractionConverter units = new FractionConverter(this);
    int topPadding = computeTopPadding(units, context);
    // The top value is also the line that alignToPosition aligns items to, and it is passed to the
    // snap helper.
    setPadding(0, topPadding, 0, topPadding);
    // Math.max keeps the value at 1 pixel or more even when the fraction converts to 0.
    topFraction = Math.max(1, units.toPixels(context.getResources().getFraction(2131361854, 100, 1)));
    setFocusable(false);
    adapter = new StreamScrollController(new StreamScrollCallback(this));
    D(adapter);
    new ItemSnapHelper(topPadding).attachTo(this);
    scrollListeners = new ArrayList();
  }

  /**
   * Converts a resource fraction to pixels and clamps it to at least 1; public and static, so it
   * needs no instance.
   */
  public static int computeTopPadding(FractionConverter units, Context context) {
    return Math.max(1, units.toPixels(context.getResources().getFraction(2131361853, 100, 1)));
  }

  /**
   * Scrolls so the item at position sits at the top padding. Example: with padding 20 and a
   * non-stream view whose top is 150, it scrolls by 130. If the view is not laid out, it either
   * jumps there and retries on a later frame (non-smooth mode) or nudges the list by one pixel and
   * retries.
   */
  public final void alignToPosition(int position) {
    scrollPending = false;
    View viewAtPosition = getLayoutManager().findViewByPosition(position);
    if (viewAtPosition != null) {
      ItemViewHolder holderForView = (ItemViewHolder) getChildViewHolder(viewAtPosition);
      int offset;
      if (holderForView instanceof StreamItemViewHolder) {
        // Stream items choose their own resting offset from the list height, padding and
        // topFraction.
        offset = computeItemOffset(((StreamItemViewHolder) holderForView).controller);
      } else {
        offset = viewAtPosition.getTop();
      }
      int offset2 = offset - getPaddingTop();
      if (smoothScrollAllowed && compact) {
        smoothScrollBy(0, offset2);
      } else {
        scrollBy(0, offset2);
      }
      for (AlignmentListener listener : (List<AlignmentListener>) scrollListeners) {
        // Listeners fire unless this is position 0 with an offset no larger than the view's top;
        // for a non-stream view the offset equals its top, so aligning item 0 notifies no one.
        if (position > 0 || offset - viewAtPosition.getTop() > 0) {
          listener.onAligned();
        }
      }
      return;
    }
    // Non-smooth mode: jump so the target gets laid out, then align it on a later frame, with
    // scrollPending marking the wait.
    if (!smoothScrollAllowed) {
      scrollPending = true;
      scrollToPosition(position);
      // Positions past the end are logged and not retried.
      if (position < getAdapter().getItemCount()) {
        post(new AlignToPositionRunnable(this, position));
        return;
      }
      LogUtil.warn("CompactStreamLayout", new StringBuilder(70).append("Attempted scroll to position").append(position).append(" on adapter of size ").append(getAdapter().getItemCount()).toString());
      return;
    }
    // The target is not laid out yet; nudge the list so the next item can be aligned.
    View nextViewAtPosition = getLayoutManager().findViewByPosition(position + 1);
    // The list moves back one pixel only when the next item starts exactly at the list's top; in
    // any other case nothing is scrolled or posted.
    if (nextViewAtPosition != null && nextViewAtPosition.getTop() == 0) {
      scrollBy(0, -1);
      post(new AlignToPositionRunnable(this, position, (char[]) null));
    }
  }

  /**
   * Linear scan over attached children only; returns null when the matching item is off screen or
   * no attached item is a notification with that id.
   */
  public final ItemViewHolder findHolderForId(StreamItemId id) {
    for (int index = 0; index < getChildCount(); index++) {
      ItemViewHolder viewHolder = (ItemViewHolder) getChildViewHolder(getChildAt(index));
      if (viewHolder instanceof StreamItemViewHolder) {
        StreamItemController streamItem = ((StreamItemViewHolder) viewHolder).controller;
        if ((streamItem instanceof NotificationItemController) && ((NotificationItemController) streamItem).itemData.toStreamItemId().equals(id)) {
          return viewHolder;
        }
      }
    }
    return null;
  }

  public final boolean isAtTop() {
    // True only when item 0 is completely visible; a partly clipped first item does not count as
    // being at the top.
    return ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
  }

  public final boolean isAtBottom() {
    return !canScrollVertically(1);
  }

  public final void refreshItemStates() {
    for (int index = 0; index < getChildCount(); index++) {
      ItemViewHolder viewHolder = (ItemViewHolder) getChildViewHolder(getChildAt(index));
      if (viewHolder instanceof StreamItemViewHolder) {
        ((StreamItemViewHolder) viewHolder).controller.refreshState();
      }
    }
  }

  /**
   * Leaves swipe mode: it re-enables smooth scrolling, tells the controller and each visible item,
   * then, when no item animation is running, makes views recyclable again and drops views whose
   * holders no longer have an adapter position.
   */
  public final void restoreLayout() {
    smoothScrollAllowed = true;
    adapter.swipeMode = false;
    int index = 0;
    while (index < getChildCount()) {
      View childAt = getChildAt(index);
      ItemViewHolder viewHolder = (ItemViewHolder) getChildViewHolder(childAt);
      if (viewHolder instanceof StreamItemViewHolder) {
        ((StreamItemViewHolder) viewHolder).controller.restoreLayout();
      }
      if (getItemAnimator() == null || !getItemAnimator().isRunning()) {
        if (!ViewStateUtil.hasTransientState(viewHolder.itemView)) {
          if (!viewHolder.isRecyclable()) {
            viewHolder.setRecyclable(true);
          }
        }
        // -1 is RecyclerView's value for a holder with no adapter position, so its view no longer
        // belongs to any item.
        if (viewHolder.getAdapterPosition() == -1) {
          getLayoutManager().removeView(childAt);
          // Removing the view shifts the following children down by one.
          index--;
        }
      }
      index++;
    }
  }

  /**
   * Ignores positions outside 0 to itemCount-1, then posts the alignment rather than running it at
   * once.
   */
  public final void scrollToItemSafely(int position) {
    if (position >= getAdapter().getItemCount() || position < 0) {
      return;
    }
    if (position > 0) {
      int adjacentPosition = position - 1;
      View viewAtAdjacentPosition = getLayoutManager().findViewByPosition(adjacentPosition);
      if (viewAtAdjacentPosition != null) {
        ItemViewHolder viewHolderAtAdjacentPosition = (ItemViewHolder) getChildViewHolder(viewAtAdjacentPosition);
        if (viewHolderAtAdjacentPosition instanceof StreamItemViewHolder) {
          StreamItemViewHolder adjacentViewHolder = (StreamItemViewHolder) viewHolderAtAdjacentPosition;
          // The previous item reaches more than a screen above the top: mark both items.
          if ((adjacentViewHolder.controller instanceof LargeItemController) && viewAtAdjacentPosition.getTop() < (-getHeight())) {
            View viewAtPosition = getLayoutManager().findViewByPosition(position);
            if (viewAtPosition != null) {
              ItemViewHolder viewHolderAtPosition = (ItemViewHolder) getChildViewHolder(viewAtPosition);
              // Both the large item and the target skip their next animation.
              adjacentViewHolder.itemState.skipAnimation = true;
              ((StreamItemViewHolder) viewHolderAtPosition).itemState.skipAnimation = true;
            }
          }
        }
      }
    }
    post(new AlignToPositionRunnable(this, position, (byte[]) null));
  }

  /**
   * Delegates to the item; alignToPosition subtracts the top padding from the result to get the
   * scroll distance.
   */
  public final int computeItemOffset(StreamItemController item) {
    return item.computeOffset(getHeight(), getPaddingTop(), topFraction);
  }

  /**
   * Stored both here and on the scroll controller; in alignToPosition, compact mode combined with
   * smooth scrolling gives an animated scroll.
   */
  public final void setCompact(boolean compact) {
    this.compact = compact;
    adapter.compact = compact;
  }

  /**
   * Disables smooth scrolling, jumps to the first item and puts each visible item into swipe mode;
   * restoreLayout resets both flags.
   */
  public final void enterSwipeMode(boolean forEdgeSwipe) {
    smoothScrollAllowed = false;
    adapter.swipeMode = true;
    scrollToPosition(0);
    for (int index = 0; index < getChildCount(); index++) {
      ItemViewHolder viewHolder = (ItemViewHolder) getChildViewHolder(getChildAt(index));
      if (viewHolder instanceof StreamItemViewHolder) {
        ((StreamItemViewHolder) viewHolder).controller.enterSwipeMode(forEdgeSwipe);
      }
    }
  }
}
