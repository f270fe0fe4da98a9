/*
 * Places children at absolute pixel positions held in the horizontalWeight and verticalWeight
 * fields of each child's WearLayoutParams. setChildPosition stores a new position and moves the
 * view at once. onLayout later rounds the same stored values into bounds using each child's
 * measured size. An optional touchInterceptor, when set, decides touch interception in place of
 * the default.
 */
package com.google.android.clockwork.common.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import unnamed.TouchListener;
import unnamed.WearLayoutParams;

public class PositionLayout extends ViewGroup {
   public TouchListener touchInterceptor;

   /**
    * Moves the child by the difference between the rounded target and its current edge: left 5 and
    * x 10.6 give an offset of 6, so the left edge becomes 11. Only invalidate is called, with no
    * layout pass, and the stored values keep the child in place during the next one.
    */
   public void setChildPosition(View view, float x, float y) {
      if(view.getParent() != this) {
         throw new RuntimeException("View is not a child of this parent.");
      } else {
         android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
         WearLayoutParams lp = (WearLayoutParams)params;
         lp.horizontalWeight = x;
         lp.verticalWeight = y;
         view.offsetLeftAndRight(Math.round(x) - view.getLeft());
         view.offsetTopAndBottom(Math.round(y) - view.getTop());
         this.invalidate();
      }
   }

   public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
      return new WearLayoutParams(this.getContext(), attrs);
   }

    @Override
   protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
      android.view.ViewGroup.LayoutParams params = child.getLayoutParams();
      WearLayoutParams lp = (WearLayoutParams)params;
      int startMargin = lp.leftMargin;
      int endMargin = lp.rightMargin;
      int size = lp.width;
      // Margins are taken off the parent's spec, so a MATCH_PARENT child gets the parent size
      // minus its own margins.
      int widthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, startMargin + endMargin, size);
      startMargin = lp.topMargin;
      endMargin = lp.bottomMargin;
      size = lp.height;
      int heightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, startMargin + endMargin, size);
      child.measure(widthMeasureSpec, heightMeasureSpec);
   }

    @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      boolean intercepted;
      if(this.touchInterceptor != null) {
         // When the listener is set, its answer alone decides, and the default ViewGroup
         // interception is skipped.
         intercepted = this.touchInterceptor.onTouchEvent(event);
      } else {
         intercepted = super.onInterceptTouchEvent(event);
      }

      return intercepted;
   }

    /**
     * Example: a position of (10.6, 20.4) and a measured size of 50 by 30 give bounds (11, 20, 61,
     * 50). GONE children are skipped.
     */
    @Override
   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      int childCount = this.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         View child = this.getChildAt(i);
         android.view.ViewGroup.LayoutParams params = child.getLayoutParams();
         WearLayoutParams lp = (WearLayoutParams)params;
         if(child.getVisibility() != View.GONE) {
            // Positions are used as they are, relative to this layout; the l, t, r, b arguments
            // and padding play no part.
            int left = Math.round(lp.horizontalWeight);
            int top = Math.round(lp.verticalWeight);
            int right = child.getMeasuredWidth();
            right += left;
            int bottom = child.getMeasuredHeight();
            bottom += top;
            child.layout(left, top, right, bottom);
         }
      }

   }

    @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Children are measured first, then View's default sizing sets this layout's own size from
      // the specs alone, not from the children.
      this.measureChildren(widthMeasureSpec, heightMeasureSpec);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   }

   protected android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams params) {
      return new WearLayoutParams(params);
   }

    public PositionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

    public PositionLayout(Context context) {
      this(context, (AttributeSet)null, 0, 0);
   }

    public PositionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

    public PositionLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 0);
   }

    @Override
   protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams params) {
      boolean matches;
      if(params instanceof WearLayoutParams) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   protected android.view.ViewGroup.LayoutParams generateDefaultLayoutParams() {
      // -2 is WRAP_CONTENT for both width and height.
      return new WearLayoutParams(-2, -2);
   }
}
