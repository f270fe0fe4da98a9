/*
 * Allocates, when constructed, the drawing objects and resources for an ambient background. These
 * are a rect, a paint, a path, a screen-sized RGB_565 bitmap, a background color, a gradient color
 * array and a corner radius in pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

public final class WeatherCanvasState {

  public final RectF tempRect;
  public final Paint paint;
  public final Path path;
  public final int[] gradientColors;
  public final int backgroundColor;
  public final int cornerRadius;
  public final Bitmap bitmap;

  public WeatherCanvasState(Context context) {
    tempRect = new RectF();
    paint = new Paint();
    path = new Path();
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // RGB_565 uses two bytes per pixel and has no alpha, so a 454 by 454 display takes 412,232
    // bytes.
    bitmap = Bitmap.createBitmap(displayMetrics.widthPixels, displayMetrics.heightPixels, Bitmap.Config.RGB_565);
    backgroundColor = context.getColor(R.color.ambient_background_color);
    gradientColors = context.getResources().getIntArray(R.array.ambient_background_gradient_colors);
    cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.ambient_window_corner_radius);
  }
}
