/*
 * Frame layout that stacks an optional header, a RecyclerView and an optional footer, and shifts
 * the header and footer with translationY so they stay attached to the first and last list items.
 * Children are classified once after inflation. onMeasure pads the list by the header and footer
 * heights, and both onLayout and every scroll re-run updateHeaderFooterOffsets. The list is drawn
 * over the other two children.
 */
package com.google.android.clockwork.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;


/**
 * A layout to house a header view, a scrolling lists and a footer view.
 * Format: 1) Optional header view, 2) RecylerView, 3) Optional footer view.
 * The header and footer are translated so that they follow the list as it scrolls.
 */
public class HeaderFooterRecyclerViewLayout extends FrameLayout {

  private RecyclerView recyclerView; // Has actual list
  private View headerView; // Header view
  private View footerView; // Footer view

  // Original padding of the recycler view.
  private int basePaddingTop;
  private int basePaddingBottom;

  private final boolean isRound;
  // Child indices used for the drawing order.
  private int recyclerIndex;
  private int footerIndex;

  public HeaderFooterRecyclerViewLayout(Context context) {
    this(context, null);
  }

  public HeaderFooterRecyclerViewLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HeaderFooterRecyclerViewLayout(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public HeaderFooterRecyclerViewLayout(
      Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    // Required for getChildDrawingOrder to be consulted.
    setChildrenDrawingOrderEnabled(true);
    isRound = getResources().getConfiguration().isScreenRound();
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    // The child count and the RecyclerView's position decide each child's role; footerIndex stays
    // 0 when there is no footer.
    if (getChildCount() == 1) { // RecylerView
      recyclerIndex = 0;
    } else if (getChildCount() == 2) {
      if (getChildAt(0) instanceof RecyclerView) { // With footer
        recyclerIndex = 0;
        footerIndex = 1;
        footerView = getChildAt(1);
      } else { // With Header
        recyclerIndex = 1;
        headerView = getChildAt(0);
      }
    } else if (getChildCount() == 3) { // RecylerView with header and footer
      recyclerIndex = 1;
      footerIndex = 2;
      footerView = getChildAt(2);
      headerView = getChildAt(0);
    } else { // Too many views.
      throwInvalidLayout();
    }
    // Catches layouts such as two children where neither is a RecyclerView, or three where the
    // middle one is not.
    if (!(getChildAt(recyclerIndex) instanceof RecyclerView)) {
      throwInvalidLayout();
    }
    recyclerView = ((RecyclerView) getChildAt(recyclerIndex));
    basePaddingTop = recyclerView.getPaddingTop();
    basePaddingBottom = recyclerView.getPaddingBottom();
    // Lets items scroll through the padding reserved for the header and footer instead of being
    // clipped at its edge.
    recyclerView.setClipToPadding(false);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView scrolledView, int dx, int dy) {
        updateHeaderFooterOffsets();
      }
    });
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent ev) {
    // A copy is offset into each child's coordinates, so the original event stays intact for the
    // normal interception path.
    MotionEvent containeredEvent = MotionEvent.obtain(ev);
    if (headerView != null
        && ev.getY() < headerView.getBottom() + headerView.getTranslationY()) {
      containeredEvent.offsetLocation(-headerView.getX(), -headerView.getY());
      headerView.dispatchTouchEvent(containeredEvent);
    }
    if (footerView != null
        && ev.getY() >= footerView.getTop() + footerView.getTranslationY()) {
      containeredEvent.offsetLocation(-footerView.getX(), -footerView.getY());
      footerView.dispatchTouchEvent(containeredEvent);
    }
    containeredEvent.recycle();
    // let the layout do standard handling.
    return super.onInterceptTouchEvent(ev);
  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    updateHeaderFooterOffsets();
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    boolean headerVisible = headerView != null && headerView.getVisibility() == View.VISIBLE;
    int headerHeight = 0;
    if (headerVisible) {
      measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
      headerHeight += headerView.getMeasuredHeight();
    } else if (isRound) {
      // A hidden or absent header on a round screen still reserves 15% of the height, for example
      // 48 px for a 320 px spec, keeping the first item away from the curved edge.
      headerHeight += (int) (0.15f * View.MeasureSpec.getSize(heightMeasureSpec));
    }
    boolean footerVisible = footerView != null && footerView.getVisibility() == View.VISIBLE;
    int footerHeight = 0;
    if (footerVisible) {
      measureChild(footerView, widthMeasureSpec, heightMeasureSpec);
      footerHeight += footerView.getMeasuredHeight();
    } else if (isRound) {
      footerHeight += (int) (0.15f * View.MeasureSpec.getSize(heightMeasureSpec));
    }
    // The base padding values are captured at inflation, so repeated measure passes do not keep
    // adding the header and footer heights.
    recyclerView.setPadding(
        recyclerView.getPaddingLeft(),
        basePaddingTop + headerHeight,
        recyclerView.getPaddingRight(),
        basePaddingBottom + footerHeight);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /** Throws because the children do not match the supported layout. */
  private static void throwInvalidLayout() {
    throw new IllegalStateException("Layout must be of format:\n"
        + "(Optional) Header view\nRecylerView\n(Optional) Footer view");
  }

  /**
   * Updates positioning of the header/footer so that they are attached to the top/bottom of the
   * recycler list and display with their full dimensions.
   */
  public final void updateHeaderFooterOffsets() {
    int numberOfItems = recyclerView.getAdapter() != null ? recyclerView.getAdapter().getItemCount() : 0;
    // With no items, the header sits at its layout position and the footer directly beneath the
    // header's current height.
    if (numberOfItems <= 0) {
      // Reset translation.
      if (headerView != null) {
        headerView.setTranslationY(0);
      }
      if (footerView != null) {
        footerView.setTranslationY(headerView != null ? headerView.getHeight() : 0);
      }
      return;
    }
    if (footerView != null) {
      View childAtBottom =
          recyclerView.getLayoutManager().findViewByPosition(numberOfItems - 1);
      int bottom = recyclerView.getHeight();
      if (childAtBottom != null) {
        bottom = childAtBottom.getBottom();
      }
      footerView.setTranslationY(bottom);
    }
    if (headerView != null) {
      View topCard = recyclerView.getLayoutManager().findViewByPosition(0);
      int top = 0;
      if (topCard != null) {
        top = topCard.getTop();
      }
      // Aligns the header's bottom with the first item's top: a first item at top 60 and a header
      // bottom of 50 give a translation of 10. If the first item is scrolled away, top stays 0 and
      // the header moves fully above the layout.
      headerView.setTranslationY(top - headerView.getBottom());
    }
  }

  @Override
  protected final int getChildDrawingOrder(int childCount, int index) {
    // The list is always drawn last. Index 0 goes to the header when there is one, and any other
    // index goes to the footer, so three children draw as header, footer, then list.
    if (index == childCount - 1) {
      return recyclerIndex;
    }
    if (index == 0 && headerView != null) {
      return 0;
    }
    return footerIndex;
  }
}
