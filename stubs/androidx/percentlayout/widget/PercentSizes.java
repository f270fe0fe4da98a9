// Stand-in helper for the percentlayout library (not served by any registry).
package androidx.percentlayout.widget;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Width and height of a child as fractions of its parent, read from the layout attributes
 * app:layout_widthPercent and app:layout_heightPercent (e.g. "50%").
 */
final class PercentSizes {
  private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

  final float widthPercent;
  final float heightPercent;

  PercentSizes(AttributeSet attrs) {
    widthPercent = attrs == null ? -1 : parse(attrs.getAttributeValue(APP_NS, "layout_widthPercent"));
    heightPercent = attrs == null ? -1 : parse(attrs.getAttributeValue(APP_NS, "layout_heightPercent"));
  }

  private static float parse(String value) {
    if (value == null) {
      return -1;
    }
    try {
      String v = value.trim();
      return v.endsWith("%") ? Float.parseFloat(v.substring(0, v.length() - 1)) / 100f : Float.parseFloat(v);
    } catch (NumberFormatException e) {
      return -1;
    }
  }

  /** Sets the children's sizes from their percents, for a parent measured with these specs. */
  static void adjustChildren(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
    int width = View.MeasureSpec.getSize(widthMeasureSpec) - parent.getPaddingLeft() - parent.getPaddingRight();
    int height = View.MeasureSpec.getSize(heightMeasureSpec) - parent.getPaddingTop() - parent.getPaddingBottom();
    for (int i = 0; i < parent.getChildCount(); i++) {
      View child = parent.getChildAt(i);
      ViewGroup.LayoutParams params = child.getLayoutParams();
      PercentSizes sizes = null;
      if (params instanceof PercentFrameLayout.LayoutParams) {
        sizes = ((PercentFrameLayout.LayoutParams) params).percentSizes;
      } else if (params instanceof PercentRelativeLayout.LayoutParams) {
        sizes = ((PercentRelativeLayout.LayoutParams) params).percentSizes;
      }
      if (sizes == null) {
        continue;
      }
      if (sizes.widthPercent >= 0) {
        params.width = Math.round(width * sizes.widthPercent);
      }
      if (sizes.heightPercent >= 0) {
        params.height = Math.round(height * sizes.heightPercent);
      }
    }
  }
}
