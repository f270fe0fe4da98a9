package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;

import androidx.wear.ambient.MultiTargetHolder;
import com.google.common.base.Preconditions;

/**
 * A {@link CircleCookieCutter} which also cuts off watch face previews to account for the
 * chin. The "last non-alpha row" is computed from the screen geometry given by a
 * {@link GestureHost}.
 */
public final class CookieCutterDrawer extends CircleCookieCutter {
  private final int size2;
  private final int cutoffHeight;
  private final Paint paint2;
  private final Shim owner;

  public CookieCutterDrawer(
      MultiTargetHolder context, int size, GestureHost window, Shim owner) {
    super(context, size);

    // Only for screens with a chin; any other screen fails this check.
    Preconditions.checkArgument(window.hasChin());

    this.owner = owner;
    size2 = size;

    // Scales the screen's height-to-width ratio to the output size. Example: width 360, height 330
    // and size 400 give 366, so rows 366 to 399 are cleared.
    cutoffHeight = (int) (((float) window.height / window.width) * size);

    paint2 = new Paint();
    // CLEAR makes every pixel this paint draws over transparent.
    paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    LogUtil.debugLoggableFormat(
        "CookieCutter",
        "Created circular chin cookie cutter for screen (h=%d,w=%d), outputSize=%d."
            + "Last non-alpha row=%d",
        window.height,
        window.width,
        size,
        cutoffHeight);
  }

  /**
   * Overrides {@link CircleCookieCutter} implementation to draw landscape images directly into
   * the area above the chin.
   */
  @Override
  protected void drawDrawable(Drawable drawable, Canvas canvas) {

    // If the image is wider than tall, fit it into the area above the chin.
    // If not, use the superclass's default routine.
    int vertSize = drawable.getIntrinsicHeight();
    int horizSize = drawable.getIntrinsicWidth();
    // Landscape images are stretched to fill the area above the chin, ignoring their aspect ratio.
    // Square images go to the superclass without being recorded.
    if (vertSize < horizSize) {
      drawable.setBounds(0, 0, size2, cutoffHeight);
      drawable.draw(canvas);
    } else {
      // Record portrait-aspect previews.
      if (vertSize > horizSize) {
        owner.registerObserver(WearEvent.WFP_COOKIE_CUTTER_PORTRAIT_ASPECT);
      }

      super.drawDrawable(drawable, canvas);
    }
  }

  @Override
  protected void drawOutline(Canvas canvas) {
    // Clear everything below the last non-alpha row ("cutoffHeight").
    canvas.drawRect(0, cutoffHeight, size2, size2, paint2);
    // The clear happens first, so the outline the superclass draws is not erased.
    super.drawOutline(canvas);
  }
}
