/*
 * Crops images to the circle inscribed in a sizeDp square by clearing everything outside it, in
 * place of the base class's corner arcs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.ViewOutlineProvider;

import androidx.wear.ambient.MultiTargetHolder;

public class CircleCookieCutter extends CookieCutter {
  private final Paint paint;

  public CircleCookieCutter(MultiTargetHolder controller, int sizeDp) {
    super(controller, sizeDp, 0);
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(Color.TRANSPARENT);
    paint.setStyle(Paint.Style.STROKE);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    // Equals the circle radius, because the Size built from sizeDp is square.
    paint.setStrokeWidth(sizeDp * 0.5f);
  }

  @Override
  protected void drawOutline(Canvas canvas) {
    // For a size of 48: radius 24, circle radius 36 and stroke 24, so pixels 24 to 48 from the
    // centre are cleared, covering the corners about 33.9 away.
    float radius = size.width * 0.5f;
    LogUtil.verboseFormat("CookieCutter", "Painting out circle with radius %.2f", radius);
    // A stroke as wide as the radius, centred at 1.5x the radius, clears everything outside the
    // inscribed circle.
    canvas.drawCircle(radius, radius, radius * 1.5f, paint);
  }

  @Override
  public final ViewOutlineProvider getOutlineProvider() {
    return OutlineProviders.ROUNDED_OUTLINE;
  }
}
