// Stand-in for the percentlayout library's PercentRelativeLayout (not served by any registry).
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout whose children may size themselves as percents of it. */
public class PercentRelativeLayout extends RelativeLayout {
  public PercentRelativeLayout(Context context) {
    super(context);
  }

  public PercentRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    PercentSizes.adjustChildren(this, widthMeasureSpec, heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /** Layout parameters with the child's percent sizes. */
  public static class LayoutParams extends RelativeLayout.LayoutParams {
    final PercentSizes percentSizes;

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      percentSizes = new PercentSizes(attrs);
    }

    public LayoutParams(int width, int height) {
      super(width, height);
      percentSizes = new PercentSizes(null);
    }
  }
}
