/*
 * Produces a bitmap drawable of fixed Size with its corners cleared to transparent.
 * createCookieCutter reuses a bitmap that already matches the size; otherwise it renders the
 * drawable scaled into a fresh ARGB_8888 bitmap. drawOutline then erases outside the corner arcs,
 * and wrapBitmap wraps the result through the controller. Subclasses override drawOutline and
 * getOutlineProvider to change the shape.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewOutlineProvider;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.base.Preconditions;

public class CookieCutter {
  private final MultiTargetHolder controller;
  public final Size size;
  /**
   * Corner radius in pixels of the target bitmap; zero leaves the corners square.
   */
  private final int radius;

  public CookieCutter(MultiTargetHolder controller, int sizeDp, int radiusDp) {
    this(controller, new Size(sizeDp, sizeDp), radiusDp);
  }

  public CookieCutter(MultiTargetHolder controller, Size size, int radius) {
    // Size's own two-argument constructor also rejects non-positive sides.
    Preconditions.checkArgument(radius >= 0);
    Preconditions.checkNotNull(controller);
    this.controller = controller;
    this.size = size;
    this.radius = radius;
  }

  public final BitmapDrawable cutOutBitmap(Bitmap bitmap) {
    return createCookieCutter(wrapBitmap(bitmap));
  }

  public final BitmapDrawable createCookieCutter(Drawable drawable) {
    // Null in gives null out; a BitmapDrawable without a bitmap also gives null.
    if (drawable == null) {
      return null;
    }
    Canvas canvas = null;
    Bitmap bitmap = null;
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      Bitmap incomingBitmap = bitmapDrawable.getBitmap();
      if (incomingBitmap == null) {
        return null;
      }
      if ((incomingBitmap.getHeight() >= incomingBitmap.getWidth())
          && (incomingBitmap.getWidth() == size.width)
          && (incomingBitmap.getHeight() == size.height)) {
        // An exact-size bitmap is copied rather than redrawn, so the caller's bitmap is not
        // erased.
        bitmap = incomingBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
      } else if (incomingBitmap.getConfig() == Bitmap.Config.HARDWARE) {
        // Hardware bitmaps cannot be drawn into a software canvas, so use a software copy.
        drawable = wrapBitmap(
            incomingBitmap.copy(Bitmap.Config.ARGB_8888, true));
      }
    }
    // Reached for drawables that are not bitmaps, for bitmaps of another size, and for the
    // software copy of a hardware bitmap; all are scaled to size by drawDrawable.
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
      canvas = new Canvas(bitmap);
      drawDrawable(drawable, canvas);
    }
    // Needed so the cleared pixels read as transparent.
    bitmap.setHasAlpha(true);
    drawOutline(canvas);
    return wrapBitmap(bitmap);
  }

  /**
   * A square of side 4r centred on the corner and moved r inward, so its arc has radius 2r around
   * a point r in from both edges. For r = 8 top-left, (-16,-16,16,16) becomes (-8,-8,24,24) with
   * centre (8,8), and the stroke clears 8 to 24 from it, covering the corner pixel about 11.3
   * away.
   */
  private final RectF cornerBounds(boolean left, boolean top) {
    int centerX = left ? 0 : size.width;
    int centerY = top ? 0 : size.height;
    int r2 = radius + radius;

    RectF bounds =
        new RectF(
            centerX - r2,
            centerY - r2,
            centerX + r2,
            centerY + r2);

    bounds.offset(
        left ? radius : -radius,
        top ? radius : -radius);

    return bounds;
  }

  protected void drawOutline(Canvas canvas)
  {
    if (radius == 0)
    {
      return;
    }

    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.TRANSPARENT);
    paint.setStyle(Paint.Style.STROKE);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    // Twice the radius, matching the arc radius set by cornerBounds.
    paint.setStrokeWidth(radius + radius);

    // Clear the area outside a quarter circle at each corner.
    canvas.drawArc(cornerBounds(true, true), 180, 90, false, paint);
    canvas.drawArc(cornerBounds(false, true), 270, 90, false, paint);
    canvas.drawArc(cornerBounds(false, false), 0, 90, false, paint);
    canvas.drawArc(cornerBounds(true, false), 90, 90, false, paint);
  }

  protected void drawDrawable(Drawable drawable, Canvas canvas) {
    // Stretches the drawable to the full target size, ignoring its aspect ratio.
    drawable.setBounds(0, 0, size.width, size.height);
    drawable.draw(canvas);
  }

  public ViewOutlineProvider getOutlineProvider() {
    return OutlineProviders.CIRCLE_OUTLINE;
  }

  /**
   * Delegates to the controller passed in at construction.
   */
  protected final BitmapDrawable wrapBitmap(Bitmap bitmap) {
    return controller.A(bitmap);
  }
}
