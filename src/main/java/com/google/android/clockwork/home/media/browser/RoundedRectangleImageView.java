/*
 * Draws its image clipped to a rounded rectangle inside the padding. The normal ImageView drawing
 * goes into an offscreen bitmap sized to the view. A paint whose BitmapShader samples that bitmap
 * then fills a rounded rect on the real canvas, with the radius taken from a dimension resource.
 * onSizeChanged creates the bitmap, canvas and paint, so it has to run before onDraw.
 */
package com.google.android.clockwork.home.media.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class RoundedRectangleImageView extends ImageView {
  private float cornerRadius;
  private Paint paint;
  private Bitmap bitmap;
  private Canvas canvas;
  private BitmapShader shader;

  public RoundedRectangleImageView(Context context) {
    super(context);
    init();
  }

  public RoundedRectangleImageView(Context context, AttributeSet attributeset) {
    super(context, attributeset);
    init();
  }

  public RoundedRectangleImageView(Context context, AttributeSet attributeset, int i) {
    super(context, attributeset, i);
    init();
  }

  private void init() {
    // Center crop scales the image to cover the whole view, and the rounded rect then trims its
    // corners.
    setScaleType(ImageView.ScaleType.CENTER_CROP);
    cornerRadius = getResources().getDimension(2131165796);
  }

  @Override
  protected final void onDraw(Canvas canvas) {
    // Clearing the offscreen bitmap to transparent first keeps the last frame from showing through
    // where the new image leaves gaps.
    this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    super.onDraw(this.canvas);
    canvas.drawRoundRect(
        getPaddingLeft(),
        getPaddingTop(),
        getWidth() - getPaddingRight(),
        getHeight() - getPaddingBottom(),
        cornerRadius,
        cornerRadius,
        paint);
  }

  @Override
  protected final void onSizeChanged(int i, int j, int k, int l) {
    super.onSizeChanged(i, j, k, l);
    // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved edges.
    paint = new Paint(1);
    // The bitmap and its shader are replaced only when the new width i or height j differs from
    // the current bitmap.
    if (bitmap == null || i != bitmap.getWidth() || j != bitmap.getHeight()) {
      bitmap = Bitmap.createBitmap(i, j, Bitmap.Config.ARGB_8888);
      canvas = new Canvas(bitmap);
      shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
          Shader.TileMode.CLAMP);
      paint.setShader(shader);
    }
  }
}
