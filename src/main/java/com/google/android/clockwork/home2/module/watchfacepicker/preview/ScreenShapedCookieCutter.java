package com.google.android.clockwork.home2.module.watchfacepicker.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewOutlineProvider;

/**
 * A ScreenShapedCookieCutter creates drawables of the correct shape for circular or squarish
 * screens of varying sizes. Instances of this class are not tied to any specific drawable,
 * allowing a single instance to be re-used to cut several drawables.
 */
public interface ScreenShapedCookieCutter {

  /** @return the outline for a view to be cut by this cookie cutter.  */
  public abstract ViewOutlineProvider getOutlineProvider();

  /**
   * Returns a {@link Drawable} of the correct shape and size for this screen. The drawable is
   * painted with the supplied color.
   */
  public abstract Drawable createColor(int color);

  /**
   * Returns a {@link BitmapDrawable} of the correct shape and size for this screen. The bitmap
   * passed into this method will be painted into a BitmapDrawable.
   */
  public abstract BitmapDrawable cut(Bitmap bitmap);

  /**
   * Returns a {@link BitmapDrawable} of the correct shape and size for this screen.  The supplied
   * drawable may be of any size.
   */
  public abstract BitmapDrawable cut(Drawable drawable);

  /**
   * @return the size, in pixels, of the output from this cookie cutter.
   */
  public abstract int getOutputSize();
}
