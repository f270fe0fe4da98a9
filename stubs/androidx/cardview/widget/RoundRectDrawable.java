// Stand-in for cardview's package-private RoundRectDrawable (not usable from the served artifact).
package androidx.cardview.widget;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A filled rectangle with round corners, the background of a card. */
public class RoundRectDrawable extends Drawable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  private final RectF boundsF = new RectF();
  private float radius;
  private ColorStateList background;

  public RoundRectDrawable(ColorStateList backgroundColor, float radius) {
    this.radius = radius;
    setBackground(backgroundColor);
  }

  private void setBackground(ColorStateList color) {
    background = color == null ? ColorStateList.valueOf(0) : color;
    paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
  }

  public void setColor(ColorStateList color) {
    setBackground(color);
    invalidateSelf();
  }

  public ColorStateList getColor() {
    return background;
  }

  public void setRadius(float radius) {
    if (radius == this.radius) {
      return;
    }
    this.radius = radius;
    invalidateSelf();
  }

  public float getRadius() {
    return radius;
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // The rectangle uses the bounds exactly as given, unlike the cardview class, which insets them
    // for the padding set through its setPadding.
    boundsF.set(bounds);
  }

  @Override
  public void draw(Canvas canvas) {
    // Draws with the paint alone, while the cardview class also applies a tint colour filter.
    canvas.drawRoundRect(boundsF, radius, radius, paint);
  }

  @Override
  public void getOutline(Outline outline) {
    outline.setRoundRect(getBounds(), radius);
  }

  @Override
  protected boolean onStateChange(int[] state) {
    int color = background.getColorForState(state, background.getDefaultColor());
    if (color == paint.getColor()) {
      return false;
    }
    paint.setColor(color);
    return true;
  }

  @Override
  public boolean isStateful() {
    return background.isStateful() || super.isStateful();
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
