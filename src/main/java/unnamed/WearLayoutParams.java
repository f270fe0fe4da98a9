/*
 * Margin layout params that also carry a horizontal and a vertical weight. Only the constructor
 * that takes a Context and attributes reads the weights, from LayoutAttrs; the other two leave
 * both weights at 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

/** Margin layout parameters with a horizontal and a vertical weight. */
public final class WearLayoutParams extends ViewGroup.MarginLayoutParams {
  public float horizontalWeight;
  public float verticalWeight;

  public WearLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }

  public WearLayoutParams(int width, int height) {
    super(width, height);
  }

  public WearLayoutParams(Context c, AttributeSet attrs) {
    super(c, attrs);
    // A missing attribute yields 0, and the TypedArray is recycled once both values are read.
    TypedArray a = c.obtainStyledAttributes(attrs, LayoutAttrs.ATTRS);
    horizontalWeight = a.getFloat(0, 0.0f);
    verticalWeight = a.getFloat(1, 0.0f);
    a.recycle();
  }
}
