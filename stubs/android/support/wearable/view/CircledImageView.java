// Stand-in for the wearable support library's CircledImageView (not served by any registry).
package android.support.wearable.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image on a filled circle, with an optional border, a progress arc along the border and an
 * indeterminate (spinning) progress. The circle grows to mCircleRadiusPressed while pressed.
 */
public class CircledImageView extends ImageView {
  public float mCircleRadius;
  public float mCircleRadiusPressed;
  public float mInitialCircleRadius;
  public int mCircleBorderColor = Color.BLACK;
  public float mCircleBorderWidth;
  public boolean mPressed;
  public final ShadowPainter mShadowPainter = new ShadowPainter();

  private ColorStateList circleColor = ColorStateList.valueOf(Color.BLACK);
  private float progress = 1f;
  private boolean indeterminate;
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();

  public CircledImageView(Context context) {
    this(context, null);
  }

  public CircledImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircledImageView(Context context, AttributeSet attrs, int defStyle) {
    // The attrs reach only ImageView here; this stub reads none of the library class's XML circle
    // attributes (circle color, radius, border), so those are set only through the setters.
    super(context, attrs, defStyle);
  }

  /** Shows the drawable with the given resource id in the circle. */
  public void setIcon(int resId) {
    setImageResource(resId);
  }

  /** Tints the icon with the given color. */
  public void setIconColor(int color) {
    setImageTintList(ColorStateList.valueOf(color));
  }

  public void setCircleColor(int color) {
    setCircleColorStateList(ColorStateList.valueOf(color));
  }

  public void setCircleColorStateList(ColorStateList colorStateList) {
    circleColor = colorStateList == null ? ColorStateList.valueOf(Color.BLACK) : colorStateList;
    invalidate();
  }

  public ColorStateList getCircleColorStateList() {
    return circleColor;
  }

  public void setCircleBorderWidth(float width) {
    mCircleBorderWidth = width;
    invalidate();
  }

  public void setCircleBorderColor(int color) {
    mCircleBorderColor = color;
    invalidate();
  }

  public void setCircleRadius(float radius) {
    mCircleRadius = radius;
    mInitialCircleRadius = radius;
    invalidate();
  }

  public float getCircleRadius() {
    return mCircleRadius > 0 ? mCircleRadius : Math.min(getWidth(), getHeight()) / 2f;
  }

  public void setCircleRadiusPressed(float radius) {
    mCircleRadiusPressed = radius;
    invalidate();
  }

  public float getCircleRadiusPressed() {
    return mCircleRadiusPressed > 0 ? mCircleRadiusPressed : getCircleRadius();
  }

  /** Progress along the border, 0 to 1. */
  public void setProgress(float progress) {
    this.progress = Math.max(0f, Math.min(1f, progress));
    invalidate();
  }

  public void showIndeterminateProgress(boolean show) {
    indeterminate = show;
    invalidate();
  }

  @Override
  public void setPressed(boolean pressed) {
    super.setPressed(pressed);
    mPressed = pressed;
    invalidate();
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    float radius = mPressed ? getCircleRadiusPressed() : getCircleRadius();
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(circleColor.getColorForState(getDrawableState(), circleColor.getDefaultColor()));
    canvas.drawCircle(cx, cy, radius, paint);
    if (mCircleBorderWidth > 0) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(mCircleBorderWidth);
      paint.setColor(mCircleBorderColor);
      float r = radius - mCircleBorderWidth / 2f;
      oval.set(cx - r, cy - r, cx + r, cy + r);
      if (indeterminate) {
        float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
        canvas.drawArc(oval, start, 90f, false, paint);
        postInvalidateOnAnimation();
      } else {
        canvas.drawArc(oval, -90f, 360f * progress, false, paint);
      }
    }
    super.onDraw(canvas);
  }

  /** Paints the shadow ring around the circle. */
  public static final class ShadowPainter {
    /**
     * This painter only stores a radius; onDraw above paints no shadow at all, whereas the library
     * class draws a shadow ring around the circle.
     */
    private float innerCircleRadius;

    public void setInnerCircleRadius(float radius) {
      innerCircleRadius = radius;
    }

    public float getInnerCircleRadius() {
      return innerCircleRadius;
    }
  }
}
