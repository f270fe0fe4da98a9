package com.google.android.clockwork.sysui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.OverlayAttrs;

/**
 * FrameLayout holding at most one child, centered horizontally with vertical padding. On round
 * screens the child is moved down so that its top corners stay inside the circle.
 */
public class NoClipTitleLayout extends FrameLayout {

  private int paddingDp;
  private final boolean isScreenRound;
  private final int paddingPx;

  public NoClipTitleLayout(Context context) {
    this(context, null);
  }

  public NoClipTitleLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NoClipTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }

  public NoClipTitleLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    Context themedContext = getContext();
    TypedArray array = themedContext.getTheme()
        .obtainStyledAttributes(attrs, OverlayAttrs.ATTRIBUTES, defStyleAttr, 0);
    try {
      paddingDp = array.getDimensionPixelSize(
          0,
          themedContext.getResources().getDimensionPixelSize(2131166525));
    } finally {
      array.recycle();
    }
    isScreenRound = context.getResources().getConfiguration().isScreenRound();
    // The resolved value is already in pixels.
    paddingPx = paddingDp;
  }

  @Override
  protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    if (getChildCount() <= 0) {
      return;
    }
    View child = getChildAt(0);
    // The same inset on both sides centers the child horizontally.
    int inset = (getWidth() - child.getMeasuredWidth()) / 2;
    if (!isScreenRound) {
      child.layout(inset, paddingPx, getWidth() - inset, getHeight() - paddingPx);
    } else {
      // On round screens the top is the larger of the padding and the circle inset, so the child's
      // top corners stay inside the circle.
      child.layout(
          inset,
          Math.max(paddingPx, computeCircularInset(child.getMeasuredWidth(), getWidth())),
          getWidth() - inset,
          getHeight() - paddingPx);
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    if (getChildCount() > 1) {
      // The layout code handles only a single child.
      throw new IllegalStateException("NoClipTitleLayout can have at most one child");
    }

    if (getChildCount() <= 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    int containerWidth = MeasureSpec.getSize(widthMeasureSpec);
    // A margin is kept on each side: 5% on square screens and 15% on round ones, e.g. a width of
    // 400 gives 360 or 280.
    int childMaxWidth =
        containerWidth
            - 2 * (int) (containerWidth * (true != isScreenRound ? .05f : .15f));
    View child = getChildAt(0);

    // Measure child size constraints. No height constraint passed so we can compute the correct
    // max height independently.
    int childUnconstrainedHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    child.measure(
        MeasureSpec.makeMeasureSpec(childMaxWidth, MeasureSpec.AT_MOST),
        getChildMeasureSpec(childUnconstrainedHeight, 0, FrameLayout.LayoutParams.WRAP_CONTENT));

    int containerHeight;
    if (isScreenRound) {
      // Move the child down far enough that its top corners lie inside the circle, as in
      // onLayout().
      int inset = Math.max(computeCircularInset(child.getMeasuredWidth(), containerWidth), paddingPx);
      // This matches onLayout(): top inset, then the child, then the bottom padding.
      containerHeight = inset + paddingPx + child.getMeasuredHeight();
    } else {
      containerHeight = child.getMeasuredHeight() + 2 * paddingPx;
    }
    setMeasuredDimension(containerWidth, containerHeight);
  }

  /** Distance from the top of a circle of the given diameter to a chord of the given width. */
  private static int computeCircularInset(int childWidth, int containerWidth) {
    // Computes r - sqrt(r² - (w/2)²) with r as half the container width. For a container of 400
    // and a child of 240 this is 200 - 160 = 40. A child wider than the container gives NaN, which
    // casts to 0.
    return (int) (containerWidth / 2 - Math.sqrt(Math.pow(containerWidth / 2, 2) - Math.pow(childWidth,
        2) / 4));
  }
}
