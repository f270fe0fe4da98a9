package com.google.android.clockwork.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A subclass of {@link FrameLayout} that houses one child that cannot clip horizontally but respects
 * top and bottom boundaries.
 */
public class NoClipTitleLayout extends FrameLayout {

  private final boolean isRound;
  /** Top/bottom inset. */
  private final int titleInset;

  public NoClipTitleLayout(Context context) {
    this(context, null);
  }

  public NoClipTitleLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NoClipTitleLayout(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public NoClipTitleLayout(
      Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    isRound = context.getResources().getConfiguration().isScreenRound();
    // 8dp in pixels; e.g. 16px at density 2.0.
    titleInset = (int) (8 * context.getResources().getDisplayMetrics().density); // Min size is 8dp.
  }

  /**
   * Computes the distance to go inward along the radius and precisely reach edge of the chord to
   * support rectangular layouts in a round surface.
   *
   * @param chordLength the length of the desired chord.
   * @param diameter of the circle.
   */
  private static int computeChordInset(int chordLength, int diameter) {
    // Integer division, so an odd diameter loses half a pixel. E.g. chord 240, diameter 320:
    // distance sqrt(25600 - 14400) ≈ 105.8, inset 54. A chord longer than the diameter gives NaN,
    // which casts to 0.
    double radius = diameter / 2;
    double distance = Math.sqrt(Math.pow(radius, 2) - Math.pow(chordLength, 2) / 4);
    return (int) (radius - distance);
  }

  @Override
  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    if (getChildCount() > 0) {
      View child = getChildAt(0);
      // Centers the child horizontally within this view's width.
      int layoutXInsets = (getWidth() - child.getMeasuredWidth()) / 2;
      if (!isRound) { // Lettterbox case.
        child.layout(layoutXInsets, titleInset, (r - l) - layoutXInsets, (b - t) - titleInset);
      } else { // Round case.
        child.layout(
            layoutXInsets,
            Math.max(titleInset, computeChordInset(child.getMeasuredWidth(), getWidth())),
            (r - l) - layoutXInsets,
            (b - t) - titleInset);
      }
    }
  }

  @Override
  protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (getChildCount() > 1) {
      throw new IllegalStateException("NoClipTitleLayout can have at most one child");
    } else if (getChildCount() > 0) {
      int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
      // 15% margins each side when round, 5% otherwise; the child may not exceed the remaining
      // width.
      int paddingX = (int) (0.15f * parentWidth);
      if (!isRound) {
        paddingX = (int) (0.05f * parentWidth);
      }
      View child = getChildAt(0);
      child.measure(
          MeasureSpec.makeMeasureSpec(parentWidth - 2 * paddingX, MeasureSpec.AT_MOST),
          getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, LayoutParams.WRAP_CONTENT));
      int height = child.getMeasuredHeight() + 2 * titleInset;
      if (isRound) {
        // The chord inset applies at the top only; the bottom keeps titleInset, matching onLayout.
        height =
            titleInset
            + child.getMeasuredHeight()
            + Math.max(computeChordInset(child.getMeasuredWidth(), parentWidth), titleInset);
      }
      setMeasuredDimension(parentWidth, height);
    } else { // No child.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
