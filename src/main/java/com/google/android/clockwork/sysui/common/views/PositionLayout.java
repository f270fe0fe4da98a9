/*
 * Places children at absolute positions. onMeasure measures each child from its params and then
 * sizes the group from its own specs. onLayout puts each non-gone child at its rounded x and y
 * with its measured size. setChildPosition moves a child that is already laid out by offsetting
 * it, with no new layout pass. It also stores the float position in the params so the next
 * onLayout puts the child in the same place. An optional touchInterceptor can take over touch
 * interception.
 */
package com.google.android.clockwork.sysui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.view.PositionLayout$LayoutParams;
import unnamed.TouchInterceptor;

/**
 * ViewGroup that places each child at the float x and y in its PositionLayout$LayoutParams, rounded to
 * pixels, at its measured size.
 */
public class PositionLayout extends ViewGroup {
  /**
   * When non-null, this decides interception for the group in place of the default ViewGroup
   * behaviour.
   */
  public TouchInterceptor touchInterceptor;

  public PositionLayout(Context context) {
    this(context, null, 0, 0);
  }

  public PositionLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 0);
  }

  public PositionLayout(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public PositionLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
  }

  public final void setChildPosition(View view, float left, float top) {
    // Only direct children carry PositionLayout$LayoutParams to update, so any other view is
    // rejected.
    if (view.getParent() != this) {
      throw new RuntimeException("View is not a child of this parent.");
    }
    PositionLayout$LayoutParams positionLayoutParams = (PositionLayout$LayoutParams) view.getLayoutParams();
    positionLayoutParams.x = left;
    positionLayoutParams.y = top;
    // Offsets by the rounded target minus the current edge: a left of 10.6 with a current left of
    // 4 moves the child by 7. The params keep the unrounded 10.6 for later layouts.
    view.offsetLeftAndRight(Math.round(left) - view.getLeft());
    view.offsetTopAndBottom(Math.round(top) - view.getTop());
    invalidate();
  }

  @Override
   public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new PositionLayout$LayoutParams(getContext(), attrs);
  }

  @Override
  protected final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
    return new PositionLayout$LayoutParams(layoutParams);
  }

  @Override
  protected final ViewGroup.LayoutParams generateDefaultLayoutParams() {
    // Both dimensions are -2, WRAP_CONTENT, so children added without params size to their
    // content.
    return new PositionLayout$LayoutParams(-2, -2);
  }

  @Override
  protected final boolean checkLayoutParams(ViewGroup.LayoutParams layoutParams) {
    return layoutParams instanceof PositionLayout$LayoutParams;
  }

  @Override
  protected final void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
    PositionLayout$LayoutParams positionLayoutParams = (PositionLayout$LayoutParams) child.getLayoutParams();
    // Margins only reduce the space offered to the child; onLayout does not add them to its
    // position.
    child.measure(ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec, positionLayoutParams.leftMargin + positionLayoutParams.rightMargin, positionLayoutParams.width), ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, positionLayoutParams.topMargin + positionLayoutParams.bottomMargin, positionLayoutParams.height));
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (this.touchInterceptor != null) {
      return this.touchInterceptor.onInterceptTouchEvent(this, event);
    }
    return super.onInterceptTouchEvent(event);
  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      PositionLayout$LayoutParams positionLayoutParams = (PositionLayout$LayoutParams) child.getLayoutParams();
      // Gone children are not placed.
      if (child.getVisibility() != View.GONE) {
        int left = Math.round(positionLayoutParams.x);
        int top = Math.round(positionLayoutParams.y);
        child.layout(left, top, child.getMeasuredWidth() + left, child.getMeasuredHeight() + top);
      }
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    // The group's own size comes from the specs and its minimum size alone, so the extent of its
    // children neither grows nor shrinks it.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
