// Stand-in for the wearable support library's decomposition CoordConverter (not served by any
// registry): maps bounds given as fractions of the screen (0..1) to pixels of mPixelBounds.
package android.support.wearable.watchface.decompositionface;

import android.graphics.Rect;
import android.graphics.RectF;

public class CoordConverter {
  /** The screen in pixels; callers set it to the display size. */
  public final Rect mPixelBounds = new Rect();

  public CoordConverter() {}

  /** Writes into out the pixel rectangle of the proportional bounds in. */
  public void getPixelRectFromProportional(RectF in, Rect out) {
    int width = mPixelBounds.width();
    int height = mPixelBounds.height();
    out.set(
        mPixelBounds.left + Math.round(in.left * width),
        mPixelBounds.top + Math.round(in.top * height),
        mPixelBounds.left + Math.round(in.right * width),
        mPixelBounds.top + Math.round(in.bottom * height));
  }
}
