/*
 * Single-method source of a Bitmap, used as the value type that BitmapLruCache sizes.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {
   Bitmap getBitmap();
}
