package com.google.android.clockwork.home.module.watchfacepicker.preview;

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
import android.os.Build;
import android.view.ViewOutlineProvider;

import com.google.android.clockwork.common.views.BitmapDrawableFactory;
import com.google.android.clockwork.home.view.Outlines;

import com.google.common.base.Preconditions;

/** Superclass for cookie cutters. */
public class ScreenShapedCookieCutter {

  private final BitmapDrawableFactory bitmapDrawableFactory;

  /** Width and height of the output bitmap, in screen pixels after rotation. */
  public final int outputSizePx;

  /**
   * Radius of the circular corners to cut out, in output pixels. Corners will be blitted to
   * transparent. Zero indicates no corners.
   */
  private final int circularCornerRadius;

  /**
   * Cookie cuts to a square or round-rect shape, depending on screen configuration. Copies
   * |previewDrawable| if it is already a BitmapDrawable of the correct size; otherwise allocates a
   * new bitmap and blits the preview into it.
   */
  public final BitmapDrawable cut(Drawable previewDrawable) {
    // Null in gives null out, so callers must handle a null result.
    if (previewDrawable == null) {
      return null;
    }

    Bitmap output = null;
    Canvas canvas = null;
    if (previewDrawable instanceof BitmapDrawable) {
      BitmapDrawable previewBitmapDrawable = (BitmapDrawable) previewDrawable;
      Bitmap previewBitmap = previewBitmapDrawable.getBitmap();
      // The source is copied to a mutable ARGB_8888 bitmap, so postProcess can clear pixels
      // without touching the caller's bitmap. In this case fillCanvas is skipped, so subclass
      // fills never run.
      if (previewBitmap.getWidth() == outputSizePx && previewBitmap.getHeight() == outputSizePx) {
        // Preview bitmap is already the correct size (and presumably circular-cropped),
        // so just copy and modify corners, if necessary.
        output = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(output);

      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
          && previewBitmap.getConfig() == Bitmap.Config.HARDWARE) {
        // Copy hardware bitmaps to software config and re-generate drawable.
        previewBitmap = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Rewraps the software copy so fillCanvas draws it into a software Canvas, which cannot
        // draw HARDWARE bitmaps.
        previewDrawable = createBitmapDrawable(previewBitmap);
      }
    }

    // This is reached for non-bitmap drawables, bitmaps of the wrong size and converted hardware
    // bitmaps.
    if (output == null) {
      output = Bitmap.createBitmap(outputSizePx, outputSizePx, Bitmap.Config.ARGB_8888);
      canvas = new Canvas(output);
      fillCanvas(previewDrawable, canvas);
    }

    // Keeps the cleared pixels transparent even when the source bitmap was marked opaque.
    output.setHasAlpha(true);
    // Must run after the content is drawn, since the cuts clear pixels already on the canvas.
    postProcess(canvas);
    return createBitmapDrawable(output);
  }

  /** Cookie cuts |inputBitmap| to a drawable. */
  public final BitmapDrawable cut(Bitmap inputBitmap) {
    BitmapDrawable previewDrawable = createBitmapDrawable(inputBitmap);
    return cut(previewDrawable);
  }

  /** Creates a circle (or round-rect) image of |color| of size |cookieCutter.outputSizePx|. */
  public final Drawable createColor(int color) {
    return cut(new ColorDrawable(color));
  }

  /** Override this method if you are subclassing and applying your own view outline provider. */
  public ViewOutlineProvider getOutlineProvider() {
    return Outlines.SQUARE_OUTLINE;
  }

  /**
   * Constructs a new |ScreenShapedCookieCutter|.
   *
   * @param bitmapDrawableFactory creates the final bitmap drawables
   * @param outputSizePx sets the maximum size, in pixels, of the final images
   * @param circularCornerRadius sets the corner radius to cut out, if any (0 to ignore)
   */
  public ScreenShapedCookieCutter(
      BitmapDrawableFactory bitmapDrawableFactory, int outputSizePx, int circularCornerRadius) {
    // A negative radius is rejected; zero turns off corner cutting.
    Preconditions.checkArgument(circularCornerRadius >= 0);

    this.bitmapDrawableFactory =
        (BitmapDrawableFactory) Preconditions.checkNotNull(bitmapDrawableFactory);
    this.outputSizePx = outputSizePx;
    this.circularCornerRadius = circularCornerRadius;
  }

  /**
   * Fills a square |canvas| of dimensions |outputSizePx| with |drawable|. The drawable will be
   * square and the subclass must perform any necessary crop to get the drawable to the correctly
   * form factor for its watch face.
   */
  protected void fillCanvas(Drawable drawable, Canvas canvas) {
    // Render the drawable into the bitmap, scaling the drawable to fit outputSize.
    drawable.setBounds(0, 0, outputSizePx, outputSizePx);
    drawable.draw(canvas);
  }

  /** Rounds and cuts the corners of the bitmap. */
  protected void postProcess(Canvas canvas) {
    // With radius r, each arc is stroked 2r wide on a circle of radius 2r centred r in from the
    // corner. Only the ring r to 3r from that centre is cleared, and the inner edge forms the
    // rounded corner.
    if (circularCornerRadius != 0) {
      Paint circularPaint = new Paint();
      circularPaint.setAntiAlias(true);
      circularPaint.setColor(Color.TRANSPARENT);
      circularPaint.setStyle(Paint.Style.STROKE);
      circularPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
      circularPaint.setStrokeWidth(circularCornerRadius + circularCornerRadius);
      // Angles run clockwise from 3 o'clock, so 180 to 270 sweeps the top-left quadrant, and each
      // later arc takes the next corner clockwise.
      canvas.drawArc(getRectForCorner(true, true), 180f, 90f, false, circularPaint);
      canvas.drawArc(getRectForCorner(false, true), 270f, 90f, false, circularPaint);
      canvas.drawArc(getRectForCorner(false, false), 0f, 90f, false, circularPaint);
      canvas.drawArc(getRectForCorner(true, false), 90f, 90f, false, circularPaint);
    }
  }

  /** Returns a RectF for composing a round rect of the output. */
  private final RectF getRectForCorner(boolean onLeft, boolean onTop) {
    int x = 0;
    int y = 0;

    if (!onLeft) {
      x = outputSizePx;
    }

    if (!onTop) {
      y = outputSizePx;
    }

    RectF corner =
        new RectF(
            x - circularCornerRadius - circularCornerRadius,
            y - circularCornerRadius - circularCornerRadius,
            x + circularCornerRadius + circularCornerRadius,
            y + circularCornerRadius + circularCornerRadius);
    // Example for r=10, top-left: (-20,-20,20,20) shifted by (10,10) gives (-10,-10,30,30),
    // centred at (10,10) with radius 20.
    corner.offset(onLeft ? circularCornerRadius : -circularCornerRadius,
        onTop ? circularCornerRadius : -circularCornerRadius);
    return corner;
  }

  private BitmapDrawable createBitmapDrawable(Bitmap bitmap) {
    return bitmapDrawableFactory.createDrawable(bitmap);
  }
}
