package com.google.android.clockwork.common.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;

/** Helpers that turn drawables into bitmaps, scale bitmaps and encode them as bytes. */
public final class Bitmaps {
  private Bitmaps() {}

  /**
   * The drawable as a bitmap at its intrinsic size; a bitmap drawable gives its own bitmap. Null
   * when there is no drawable or it has no intrinsic size.
   */
  public static Bitmap createBitmapFromDrawable(Drawable drawable) {
    if (drawable == null) {
      return null;
    }
    if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    return createBitmapFromDrawable(
        null, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable);
  }

  /**
   * The drawable drawn over a width by height bitmap, with the density of the given display
   * metrics when there are any. Null when there is no drawable or the size is empty.
   */
  public static Bitmap createBitmapFromDrawable(
      DisplayMetrics metrics, int width, int height, Drawable drawable) {
    if (drawable == null || width <= 0 || height <= 0) {
      return null;
    }
    Bitmap bitmap =
        metrics == null
            ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            : Bitmap.createBitmap(metrics, width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Scales the bitmap down, keeping its aspect ratio, until it fits maxWidth by maxHeight. A
   * bitmap that already fits is returned itself.
   */
  public static Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    if (width <= maxWidth && height <= maxHeight) {
      return bitmap;
    }
    float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
    return Bitmap.createScaledBitmap(
        bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)),
        true);
  }

  /** The drawable encoded in the given format, or null when it cannot be drawn as a bitmap. */
  public static byte[] toByteArray(Drawable drawable, Bitmap.CompressFormat format) {
    Bitmap bitmap = createBitmapFromDrawable(drawable);
    return bitmap == null ? null : toByteArray(bitmap, format);
  }

  /** The bitmap encoded at full quality as PNG. */
  public static byte[] toByteArray(Bitmap bitmap) {
    return toByteArray(bitmap, null);
  }

  /** The bitmap encoded at full quality in the given format; PNG when no format is given. */
  public static byte[] toByteArray(Bitmap bitmap, Bitmap.CompressFormat format) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(format == null ? Bitmap.CompressFormat.PNG : format, 100, out);
    return out.toByteArray();
  }
}
