/*
 * Shows only the text lines that fit its height and fades the end of the last shown line when more
 * text follows it. updateFade runs on every layout and text change and scans lines from the
 * bottom. A partly visible line sets clipRect and a vertical offset that centres the kept lines,
 * and the last fully visible line gets fadeRect when the text does not end there. onDraw paints
 * the text and then masks fadeRect with a gradient through DST_IN. While a fade needs a hardware
 * layer, setLayerType only stores the caller's layer type.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.clockwork.home.view.ambient.AmbientableTextView;

import unnamed.HomeStyleables;

public class FadingTextView extends AmbientableTextView {
  private static final PorterDuffXfermode fadeXfermode =
      new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
  private final Rect clipRect;
  /**
   * Fade width in pixels, from the first styleable attribute; 0 when it is unset.
   */
  private final int fadeWidth;
  private float fadeOffsetY;
  private final Rect fadeRect;
  private final Paint fadePaint;

  private Paint layerPaint;
  private int layerType = 0;
  private final Rect lineBounds;

  private boolean verticallyClipped;

  public FadingTextView(Context context) {
    this(context, null, 0);
  }

  public FadingTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FadingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a = context.obtainStyledAttributes(attrs, HomeStyleables.FADING_TEXT_VIEW, defStyle, 0);
    if (a.hasValue(0)) {
      this.fadeWidth = a.getDimensionPixelSize(0, 0);
    } else {
      this.fadeWidth = 0;
    }
    a.recycle();
    this.clipRect = new Rect();
    this.lineBounds = new Rect();
    this.fadeRect = new Rect();
    this.fadePaint = new Paint();
    this.fadePaint.setXfermode(fadeXfermode);
    // The gradient runs across fadeWidth pixels from x 0 and clamps beyond that. Drawn from
    // fadeRect.left, it covers the line's last fadeWidth pixels.
    this.fadePaint.setShader(new LinearGradient(0.0f, 0.0f, (float) this.fadeWidth, 0.0f, -16777216, 0, Shader.TileMode.CLAMP));
  }

  protected final void onDraw(Canvas canvas) {
    canvas.save();
    if (this.verticallyClipped) {
      canvas.translate(0.0f, this.fadeOffsetY);
      canvas.clipRect(this.clipRect);
    }
    super.onDraw(canvas);
    // The mask is skipped while isAmbient is set, so the text stays unfaded.
    if (!isAmbient && !this.fadeRect.isEmpty()) {
      canvas.translate((float) this.fadeRect.left, (float) this.fadeRect.top);
      canvas.drawRect(0.0f, 0.0f, (float) this.fadeRect.width(), (float) this.fadeRect.height(), this.fadePaint);
    }
    canvas.restore();
  }

  protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    updateFade(b - t);
  }

  protected final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    updateFade(getHeight());
  }

  /** True while the last fitting line fades out because the text continues past it. */
  public final boolean hasFadedLine() {
    return !this.fadeRect.isEmpty();
  }

  public final void setLayerType(int layerType, Paint paint) {
    this.layerType = layerType;
    this.layerPaint = paint;
    // While a fade is showing, the requested type is only stored; updateFade applies it once the
    // fade goes away.
    if (this.fadeRect.isEmpty()) {
      super.setLayerType(layerType, paint);
    }
  }

  private final void updateFade(int height) {
    // Null while the superclass constructor is still running.
    if (this.fadeRect != null) {
      this.fadeRect.setEmpty();
      this.clipRect.setEmpty();
      this.verticallyClipped = false;
      int lineCount = getLineCount();
      Rect rect = this.lineBounds;
      Layout layout = getLayout();
      for (int i = lineCount - 1; i >= 0; i--) {
        getLineBounds(i, rect);
        // Lines wholly below the height are skipped. A line that also starts above the height is
        // cut, and the clip ends at its top.
        if (rect.bottom > height) {
          if (rect.top < height) {
            this.clipRect.left = Integer.MIN_VALUE;
            this.clipRect.right = Integer.MAX_VALUE;
            this.clipRect.bottom = rect.top;
            this.verticallyClipped = true;
          }
        } else {
          // A fully visible line that ends before the text does gets the fade over its right end,
          // starting at getLineRight minus fadeWidth.
          if (layout.getLineEnd(i) < getText().length()) {
            this.fadeRect.set(rect);
            this.fadeRect.left = ((int) layout.getLineRight(i)) - this.fadeWidth;
          }
          break;
        }
      }

      if (!this.clipRect.isEmpty()) {
        // Centres the kept lines: a height of 100 and a clip bottom of 80 give an offset of 10.
        this.fadeOffsetY = ((float) (height - this.clipRect.bottom)) / 2.0f;
      } else {
        this.fadeOffsetY = 0;
      }

      if (this.fadeRect.isEmpty()) {
        super.setLayerType(this.layerType, this.layerPaint);
      } else {
        // An offscreen layer keeps the DST_IN mask to this view's own
        // pixels.
        super.setLayerType(View.LAYER_TYPE_HARDWARE, null);
      }
    }
  }

}
