/*
 * Stacks an optional header and footer over a RecyclerView and makes them move with its content.
 * onFinishInflate finds the RecyclerView from the child count and order, saves its own top and
 * bottom padding, turns off padding clipping and registers a scroll listener that is given this
 * layout. onMeasure pads the RecyclerView by the header and footer heights, or by 15% of the
 * height for each missing side on round screens, so the first and last items start clear of them.
 * onLayout then calls updateTranslations to put the header just above the first item and the
 * footer just below the last. The RecyclerView is drawn on top, so onInterceptTouchEvent forwards
 * touches that land on the header or footer to them.
 */
package com.google.android.clockwork.sysui.common.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.HeaderFooterScrollListener;

/**
 * Handles a layout of header/RecyclerView/footer.  All children must be in the order of header,
 * RecyclerView, footer. The header and footer is optional, and the RecyclerView is required.
 * Any unsupported layout configuration will cause a crash.
 */
public class HeaderFooterRecyclerViewLayout extends FrameLayout {
  /**
   * Read once from the configuration; on round screens it adds 15% padding for a missing or hidden
   * header or footer.
   */
  private final boolean isScreenRound;
  /**
   * Integer.MAX_VALUE means the header height is unknown. In that case the header's measured
   * height or bottom edge is used instead.
   */
  private int headerHeight = Integer.MAX_VALUE;

  private View headerView;
  private View footerView;
  private RecyclerView recyclerView;
  /**
   * The RecyclerView's own padding from inflation. onMeasure adds the header and footer padding to
   * these values on every pass, so the extra padding never builds up.
   */
  private int recyclerPaddingTop;
  private int recyclerPaddingBottom;
  /**
   * recyclerIndex and footerIndex are child indexes read by getChildDrawingOrder. footerIndex
   * stays 0 when there is no footer.
   */
  private int recyclerIndex;
  private int footerIndex;

  public HeaderFooterRecyclerViewLayout(Context context) {
    this(context, null);
  }

  public HeaderFooterRecyclerViewLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HeaderFooterRecyclerViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public HeaderFooterRecyclerViewLayout(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // Without this, getChildDrawingOrder is never called and the RecyclerView would not be drawn
    // last.
    setChildrenDrawingOrderEnabled(true);
    isScreenRound = getResources().getConfiguration().isScreenRound();
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    // With one child, it must be the RecyclerView. With two, a leading RecyclerView means recycler
    // then footer, and anything else means header then recycler. With three, the order is header,
    // recycler, footer; any other count throws.
    if (getChildCount() == 1) {
      recyclerIndex = 0;
    } else if (getChildCount() == 2) {
      if (getChildAt(0) instanceof RecyclerView) {
        recyclerIndex = 0;
        footerIndex = 1;
        footerView = getChildAt(1);
      } else {
        recyclerIndex = 1;
        headerView = getChildAt(0);
      }
    } else if (getChildCount() == 3) {
      recyclerIndex = 1;
      footerIndex = 2;
      footerView = getChildAt(2);
      headerView = getChildAt(0);
    } else {
      throwLayoutFormatError();
    }
    // Checks that the chosen index really holds a RecyclerView, for example rejecting two plain
    // views.
    if (!(getChildAt(recyclerIndex) instanceof RecyclerView)) {
      throwLayoutFormatError();
    }
    recyclerView = (RecyclerView) getChildAt(recyclerIndex);
    recyclerPaddingTop = recyclerView.getPaddingTop();
    recyclerPaddingBottom = recyclerView.getPaddingBottom();
    // Items keep drawing inside the padding under the header and footer instead of being cut off
    // at its edge.
    recyclerView.setClipToPadding(false);
    recyclerView.addOnScrollListener(new HeaderFooterScrollListener(this));
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // A copy is shifted and dispatched, so the original event, still in this layout's coordinates,
    // reaches the superclass unchanged.
    MotionEvent cloned = MotionEvent.obtain(event);
    // Dispatch to inlined header/footer if needed
    if (headerView != null && event.getY() < headerView.getBottom() + headerView.getTranslationY()) {
      // getX and getY include the translation, so this shifts the copy into the child's own
      // coordinates.
      cloned.offsetLocation(-headerView.getX(), -headerView.getY());
      headerView.dispatchTouchEvent(cloned);
    }
    if (footerView != null && event.getY() >= footerView.getTop() + footerView.getTranslationY()) {
      cloned.offsetLocation(-footerView.getX(), -footerView.getY());
      footerView.dispatchTouchEvent(cloned);
    }
    cloned.recycle();
    // Forwarding never intercepts by itself. The result is FrameLayout's default, so the
    // RecyclerView still gets the gesture.
    return super.onInterceptTouchEvent(event);
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int headerPadding = 0;
    if (headerView != null && headerView.getVisibility() == View.VISIBLE) {
      measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
      // Reserves the header's full height as top padding, so item 0 starts right below it.
      headerPadding = isHeaderHeightKnown() ? headerHeight : headerView.getMeasuredHeight();
    } else if (isScreenRound) {
      // For example, a 400 px tall round screen with no visible header gets (int)(400 * 0.15) = 60
      // px of top padding.
      headerPadding = (int) (MeasureSpec.getSize(heightMeasureSpec) * 0.15f);
    }

    int footerPadding = 0;
    if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
      measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
      footerPadding = footerView.getMeasuredHeight();
    } else if (isScreenRound) {
      footerPadding = (int) (MeasureSpec.getSize(heightMeasureSpec) * 0.15f);
    }

    // The padding is rebuilt from the saved originals each pass, so a header that changes height
    // just replaces the old value.
    recyclerView.setPadding(
        recyclerView.getPaddingLeft(),
        headerPadding + recyclerPaddingTop,
        recyclerView.getPaddingRight(),
        footerPadding + recyclerPaddingBottom);
    // Runs after setPadding so the RecyclerView is measured with the new padding.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Runs after the children are positioned, because the translations depend on the item and
    // header edges from this pass.
    updateTranslations();
  }

  @Override
  protected final int getChildDrawingOrder(int childCount, int i) {
    // The RecyclerView is drawn last, the header first when present, and every other slot gets the
    // footer. With three children the order is 0, 2, 1.
    if (i == childCount - 1) {
      return recyclerIndex;
    } else if (i == 0 && headerView != null) {
      return 0;
    } else {
      return footerIndex;
    }
  }

  private static void throwLayoutFormatError() {
    throw new IllegalStateException(
        "Layout must be of format:\n"
            + "(Optional) Header view\n"
            + "RecylerView\n"
            + "(Optional) Footer view");
  }

  /**
   * Moves the header so it ends at the top of the first item and the footer so it starts at the
   * bottom of the last item.
   */
  public final void updateTranslations() {
    // No adapter counts as empty.
    int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    if (itemCount <= 0) {
      // If panel is empty, reset translation to default
      if (headerView != null) {
        headerView.setTranslationY(0);
      }
      if (footerView != null) {
        // With no items, the footer sits right under the header, or at the top when there is no
        // header.
        footerView.setTranslationY(headerView != null ? headerView.getHeight() : 0);
      }
      return;
    }

    if (footerView != null) {
      // If the last item is not laid out, for example scrolled far away, the footer is pushed down
      // by the full RecyclerView height.
      View viewAtPosition = recyclerView.getLayoutManager().findViewByPosition(itemCount - 1);
      int baseOffset =
          viewAtPosition != null ? viewAtPosition.getBottom() : recyclerView.getHeight();

      footerView.setTranslationY(baseOffset);
    }

    if (headerView != null) {
      View viewAtPosition = recyclerView.getLayoutManager().findViewByPosition(0);
      // If item 0 is not laid out, the header goes up by its full height, leaving the top.
      int baseOffset = viewAtPosition != null ? viewAtPosition.getTop() : 0;

      int realHeaderHeight = isHeaderHeightKnown() ? headerHeight : headerView.getBottom();
      // The header ends where item 0 begins. With item 0's top at 120 and a header bottom of 120
      // the translation is 0. After a 50 px scroll the top is 70, so the header moves to -50 with
      // the content.
      int zeroScrollTranslation = baseOffset - realHeaderHeight;
      headerView.setTranslationY(zeroScrollTranslation);
    }
  }

  private boolean isHeaderHeightKnown() {
    return headerHeight != Integer.MAX_VALUE;
  }
}
