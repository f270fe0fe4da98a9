/*
 * Sizes each cache entry by the byte count of the bitmap that its BitmapProvider value returns.
 * Any value of another type fails the cast.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLruCache extends BoundedCache {
   @Override
   protected final int sizeOf(Object key, Object value) {
      BitmapProvider provider = (BitmapProvider)value;
      Bitmap bitmap = provider.getBitmap();
      return bitmap.getByteCount();
   }

   public BitmapLruCache(int maxSize) {
      super(maxSize);
   }
}
