/*
 * Shows only the children that fit fully within its height and centres them vertically. After the
 * normal layout, onLayout finds the last visible child that starts inside the height but runs past
 * it. It clips drawing to the area above that child's top, then moves the visible children and the
 * clip down by half the unused space. dispatchDraw and onDraw apply the clip only when it is not
 * empty.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AutoHeightLinearLayout extends LinearLayout {
  private final Rect clipBounds = new Rect();

  public AutoHeightLinearLayout(Context context) {
    this(context, null, 0);
  }

  public AutoHeightLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AutoHeightLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  protected final void dispatchDraw(Canvas canvas) {
    canvas.save();
    if (!this.clipBounds.isEmpty()) {
      canvas.clipRect(this.clipBounds);
    }
    super.dispatchDraw(canvas);
    canvas.restore();
  }

  protected final void onDraw(Canvas canvas) {
    canvas.save();
    if (!this.clipBounds.isEmpty()) {
      canvas.clipRect(this.clipBounds);
    }
    super.onDraw(canvas);
    canvas.restore();
  }

  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Cleared on each pass, so an empty clip means every child fits and nothing is clipped.
    this.clipBounds.setEmpty();
    // Clip off the last visible child that only partly fits into the height.
    for (int i = getChildCount() - 1; i >= 0; i--) {
      View child = getChildAt(i);
      child.measure(0, getWidth());
      // Scanning from the last child, the first visible child that starts inside the
      // height b - t but ends past it sets the clip.
      if (child.getVisibility() != View.GONE && child.getTop() < b - t && (child.getTop() + child.getMeasuredHeight()) > b - t) {
        this.clipBounds.left = Integer.MIN_VALUE;
        this.clipBounds.right = Integer.MAX_VALUE;
        this.clipBounds.bottom = child.getTop();
        break;
      }
    }
    if (!this.clipBounds.isEmpty()) {
      // Half of the leftover height. For b - t of 100 and a clip bottom of 80, the offset is 10,
      // giving a clip from 10 to 90.
      int centeringOffset = ((b - t) - this.clipBounds.bottom) / 2;
      this.clipBounds.top = centeringOffset;
      this.clipBounds.bottom = this.clipBounds.bottom + centeringOffset;

      // 2 is LinearLayout.SHOW_DIVIDER_MIDDLE; the divider height is taken off the clip bottom, so
      // the divider just above the cut child is clipped as well.
      if (getShowDividers() == 2) {
        Drawable dividerDrawable = getDividerDrawable();

        if (dividerDrawable != null) {
          this.clipBounds.bottom = this.clipBounds.bottom - dividerDrawable.getIntrinsicHeight();
        }
      }

      for (int i2 = 0; i2 < getChildCount(); i2++) {
        View child2 = getChildAt(i2);
        if (child2.getVisibility() != View.GONE) {
          child2.offsetTopAndBottom(centeringOffset);
        }
      }
    }
  }
}
