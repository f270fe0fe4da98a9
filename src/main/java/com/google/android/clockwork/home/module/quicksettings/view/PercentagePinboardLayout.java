/*
 * Positions children on a pinboard by fractional center points. Each child is sized either from a
 * fraction of the display width or from its ordinary layout width and height. The constructor
 * reads the default display's width once into screenSize. measureChildren calls the overridden
 * measureChild, which turns each percentage into pixels through resolveDimension before building
 * the measure specs. onLayout then centers each visible child on centerX and centerY, taken as
 * fractions of this view's own width and height, and the nested LayoutParams carry the four
 * fractions read from XML attributes.
 */
package com.google.android.clockwork.home.module.quicksettings.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class PercentagePinboardLayout extends ViewGroup {

  /**
   * Display width in pixels, read once at construction. It is the base for both width and height
   * percentages, so a heightPerc of 0.5 on a 400-pixel-wide display gives 200 pixels.
   */
  private final int screenSize;

  public PercentagePinboardLayout(Context context) {
    this(context, null, 0);
  }

  public PercentagePinboardLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PercentagePinboardLayout(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, 0);
  }

  public PercentagePinboardLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    DisplayMetrics metrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    windowManager.getDefaultDisplay().getMetrics(metrics);
    screenSize = metrics.widthPixels;
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // Children are measured first with their percentage-resolved sizes. super.onMeasure then sizes
    // this layout from the parent specs alone, not from its children.
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
    // getChildMeasureSpec subtracts the padding from the parent spec and turns a pixel size into
    // an exact spec. MATCH_PARENT and WRAP_CONTENT from lp.width take effect only when widthPerc
    // is zero.
    final int wSpec = getChildMeasureSpec(parentWidthMeasureSpec,
        getPaddingLeft() + getPaddingRight(), resolveDimension(lp.width, lp.widthPerc));
    final int hSpec = getChildMeasureSpec(parentHeightMeasureSpec,
        getPaddingTop() + getPaddingBottom(), resolveDimension(lp.height, lp.heightPerc));
    child.measure(wSpec, hSpec);
  }

  @Override
  protected void onLayout(final boolean changed, final int l, final int t, final int r,
      final int b) {
    final int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() != GONE) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // For example, a 300-pixel-wide layout with centerX 0.5 and a 100-pixel child gives
        // round(150 - 50) = 100, so the child spans 100 to 200. Padding is not applied and
        // positions are not clamped.
        final int cl =
            Math.round(getWidth() * lp.centerX - (child.getMeasuredWidth() / 2.0f));
        final int ct =
            Math.round(getHeight() * lp.centerY - (child.getMeasuredHeight() / 2.0f));
        child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
      }
    }
  }

  /**
   * A non-zero percentage returns that share of the display width, rounded; otherwise the layout
   * dimension comes back unchanged. A percentage of exactly 0 therefore means "not set", never a
   * zero size.
   */
  private final int resolveDimension(int defaultDimen, float percentage) {
    return (percentage != 0f) ? Math.round(screenSize * percentage)
        : defaultDimen;
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    // Only this class's LayoutParams pass, so a child added with other params is converted through
    // generateLayoutParams(ViewGroup.LayoutParams).
    return p instanceof LayoutParams;
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams();
  }

  @Override
  public ViewGroup.LayoutParams generateLayoutParams(final AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
    // Only width and height are copied and every fraction stays 0, so such a child keeps its own
    // size and is centered on the layout's top-left corner.
    return new LayoutParams(p);
  }

  public static final class LayoutParams extends ViewGroup.LayoutParams {

    public float widthPerc;
    public float heightPerc;
    public float centerX;
    public float centerY;

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Base and pbase are both 1, so "50%" and "50%p" both read as 0.5. Missing size fractions
      // default to 0, falling back to layout_width and layout_height, and missing centers default
      // to 0.5, the middle.
      final TypedArray a =
          context.obtainStyledAttributes(attrs, R.styleable.PercentagePinboardLayout);
      widthPerc = a.getFraction(R.styleable.PercentagePinboardLayout_layout_widthPerc, 1, 1, 0);
      heightPerc = a.getFraction(R.styleable.PercentagePinboardLayout_layout_heightPerc, 1, 1, 0);
      centerX = a.getFraction(R.styleable.PercentagePinboardLayout_layout_centerX, 1, 1, 0.5f);
      centerY = a.getFraction(R.styleable.PercentagePinboardLayout_layout_centerY, 1, 1, 0.5f);
      a.recycle();
    }

    /**
     * The fractions are left at 0, so a child given default params wraps its content and is
     * centered on the top-left corner.
     */
    public LayoutParams() {
      super(WRAP_CONTENT, WRAP_CONTENT);
    }

    public LayoutParams(ViewGroup.LayoutParams lp) {
      super(lp);
    }
  }
}
