package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Layout params of PositionLayout: the child's position x and y in pixels, on top of the usual
 * size and margins.
 */
public class PositionLayoutParams extends ViewGroup.MarginLayoutParams {
  public float x;
  public float y;

  public PositionLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PositionLayoutParams(int width, int height) {
    super(width, height);
  }

  public PositionLayoutParams(ViewGroup.LayoutParams source) {
    super(source);
  }
}
