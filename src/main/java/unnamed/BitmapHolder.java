/*
 * Wraps a single Bitmap so it can be stored as a BitmapProvider value, as BitmapLruCache expects.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapHolder implements BitmapProvider {
   private final Bitmap bitmap;

   @Override
   public final Bitmap getBitmap() {
      return this.bitmap;
   }

   public BitmapHolder(Bitmap bitmap) {
      this.bitmap = bitmap;
   }
}
