package com.google.android.clockwork.home2.module.watchfacepicker.preview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewOutlineProvider;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.home.view.Outlines;
import com.google.common.base.Preconditions;

/**
 * A template class for cutting up the various screen shapes.
 * Cuts drawables into a square, optionally with rounded corners; subclasses override
 * {@link #fillCanvas(Drawable, Canvas)} and {@link #postProcess(Canvas)} for other shapes.
 */
class SquareScreenShapedCookieCutter implements ScreenShapedCookieCutter {

  /**
   * Creates the output drawables.
   */
  public final BitmapDrawableFactory mBitmapDrawableFactory;
  /**
   * Width and height of the output, in pixels.
   */
  public final int mOutputSizePx;

  /**
   * Optionally round off the corners of the tile.  Leave at zero if you want square corners.
   */
  public final int mCircularCornerRadius;

  /**
   * @param outputSizePx the size of the output is square
   * @param circularCornerRadius the radius determining the amount of corner rounding. This can be
   *        zero for regular square corners.
   */
  protected SquareScreenShapedCookieCutter(BitmapDrawableFactory bitmapDrawableFactory,
      int outputSizePx, int circularCornerRadius) {
    // Zero means square corners; negative radii are rejected.
    Preconditions.checkArgument(circularCornerRadius >= 0);
    mBitmapDrawableFactory = Preconditions.checkNotNull(bitmapDrawableFactory);
    mOutputSizePx = outputSizePx;
    mCircularCornerRadius = circularCornerRadius;
  }

  /**
   * Returns a {@link BitmapDrawable} of the correct shape and size for this screen. The bitmap
   * passed into this method will be painted into a BitmapDrawable.
   */
  public final BitmapDrawable cut(Bitmap bitmap) {
    // The bitmap is wrapped first, so it goes through the same scale-and-cut path as any drawable.
    return cut(createBitmapDrawable(bitmap));
  }

  /**
   * Returns a {@link Drawable} of the correct shape and size for this screen. The drawable is
   * painted with the supplied color.
   */
  @Override
  public final Drawable createColor(int color) {
    // A ColorDrawable has no intrinsic size, so it always fills the whole output.
    return cut(new ColorDrawable(color));
  }

  @Override
  public ViewOutlineProvider getOutlineProvider() {
      return Outlines.SQUARE_OUTLINE;
  }

  /**
   * @return the size, in pixels, of the output from this cookie cutter.
   */
  @Override
  public final int getOutputSize() {
    return mOutputSizePx;
  }

  /**
   * Returns a {@link BitmapDrawable} of the correct shape and size for this screen.  The supplied
   * drawable may be of any size.
   */
  @Override
  public final BitmapDrawable cut(Drawable original) {

    // A null drawable returns null without allocating an output bitmap.
    if (original == null) {
      // Nothing to cut.
      return null;
    }

    // A new ARGB_8888 bitmap per call, so the cut areas can become transparent.
    Bitmap output = Bitmap.createBitmap(mOutputSizePx, mOutputSizePx, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    // The order matters: fill first, then postProcess clears pixels from what was drawn.
    fillCanvas(original, canvas);

    postProcess(canvas);

    return createBitmapDrawable(output);
  }

  /**
   * Draws the drawable scaled to the whole output.
   */
  protected void fillCanvas(Drawable original, Canvas canvas) {
    // Scales the drawable to the full square, ignoring its own aspect ratio.
    original.setBounds(0, 0, mOutputSizePx, mOutputSizePx);
    original.draw(canvas);
  }

  /**
   * Clears the corners outside the rounded corner arcs, if any.
   */
  protected void postProcess(Canvas canvas) {
    // With no radius the square output is left untouched.
    if (mCircularCornerRadius != 0) {
      final Paint mCirclePaint = new Paint();
      mCirclePaint.setAntiAlias(true);
      mCirclePaint.setColor(Color.TRANSPARENT);
      mCirclePaint.setStyle(Paint.Style.STROKE);
      mCirclePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

      // The stroke is 2r wide on an arc of radius 2r, so it clears from r to 3r around the arc's
      // centre. The inner edge is a radius-r arc touching both sides.
      mCirclePaint.setStrokeWidth(mCircularCornerRadius * 2);

      // Each arc sweeps 90 degrees and faces outward into its own corner; angles are measured
      // clockwise from 3 o'clock.
      canvas.drawArc(getRectForCorner(true, true), 180f, 90f, false, mCirclePaint);
      canvas.drawArc(getRectForCorner(false, true), 270f, 90f, false, mCirclePaint);
      canvas.drawArc(getRectForCorner(false, false), 0f, 90f, false, mCirclePaint);
      canvas.drawArc(getRectForCorner(true, false), 90f, 90f, false, mCirclePaint);
    }
  }

  private final RectF getRectForCorner(boolean isLeft, boolean isTop) {
    int xCorner = isLeft ? 0 : mOutputSizePx;
    int yCorner = isTop ? 0 : mOutputSizePx;
    // For r = 10 at the top-left this is (-20,-20,20,20). The offset below moves it to
    // (-10,-10,30,30), centred at (10,10) with radius 20.
    RectF rect = new RectF(xCorner - (mCircularCornerRadius * 2), yCorner - (mCircularCornerRadius
        * 2), xCorner + (mCircularCornerRadius * 2), yCorner + (mCircularCornerRadius * 2));
    rect.offset(isLeft ? mCircularCornerRadius : -mCircularCornerRadius, isTop ?
        mCircularCornerRadius : -mCircularCornerRadius);
    return rect;
  }

  /**
   * Creates a new BitmapDrawable using the supplied bitmap.
   */
  private final BitmapDrawable createBitmapDrawable(Bitmap bitmap) {

    BitmapDrawable toReturn = mBitmapDrawableFactory.createDrawable(bitmap);

    return toReturn;
  }
}
