/*
 * Draws a drawable into an ARGB_8888 bitmap that fits within a width and a height, where -1 leaves
 * that side unbounded. The scale keeps the drawable's aspect ratio. A BitmapDrawable that is
 * already strictly smaller than both bounds is returned as its own bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/** Draws a drawable into a bitmap scaled down to fit a size (split from WearUtils). */
public final class ScaledBitmaps {
  public static Bitmap drawableToBitmapScaled(DisplayMetrics scaledDisplayMetrics, int width,
      int height,
      Drawable drawable) {
    if (drawable == null) {
      return null;
    }
    int dw = drawable.getIntrinsicWidth();
    int dh = drawable.getIntrinsicHeight();
    // An unbounded side with no intrinsic size has nothing to size it from, so the result is null.
    if ((width == -1 && dw <= 0) || (height == -1 && dh <= 0)) {
      return null;
    }
    // already small enough?
    if (drawable instanceof BitmapDrawable && dw > 0 && dw < width && dh > 0 && dh < height) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    dw = dw > 0 ? dw : width;
    dh = dh > 0 ? dh : height;
    float scale = 1.0f;
    // Example: a 200x100 drawable with bounds 100x100 takes scale 0.5 from its width, the height
    // check passes, and the bitmap is 100x50.
    if (width != -1 && dw > width) {
      scale = Math.min(scale, (float) width / (float) dw);
    }
    if (height != -1 && dh > height) {
      scale = Math.min(scale, (float) height / (float) dh);
    }
    if (scale < 1.0f) {
      dw = Math.round((float) dw * scale);
      dh = Math.round((float) dh * scale);
    }
    Bitmap bm = null;
    // A side that rounds down to 0 leaves the result null.
    if (dw > 0 && dh > 0) {
      if (scaledDisplayMetrics != null) {
        bm = Bitmap.createBitmap(scaledDisplayMetrics, dw, dh, Bitmap.Config.ARGB_8888);
      } else {
        bm = Bitmap.createBitmap(dw, dh, Bitmap.Config.ARGB_8888);
      }
      Canvas canvas = new Canvas(bm);
      drawable.setBounds(0, 0, bm.getWidth(), bm.getHeight());
      drawable.draw(canvas);
    }
    return bm;
  }
}
