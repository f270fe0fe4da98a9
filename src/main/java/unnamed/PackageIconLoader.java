/*
 * Callable that loads a drawable resource from another installed package and returns it. When the
 * drawable is a BitmapDrawable, it also caches the bitmap under the given key. A missing package
 * or a runtime failure while loading is logged and yields null instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Callable;

public final class PackageIconLoader implements Callable {
   public final Context context;
   public final String packageName;
   public final int resId;
   public final BitmapLruCache cache;
   public final String key;

   @Override
   public final Object call() {
      Context packageContext = this.context;
      String packageName = this.packageName;
      int resId = this.resId;
      BitmapLruCache cache = this.cache;
      String key = this.key;
      Drawable drawable;
      try {
         // Flags 0 requests a plain package context, which is enough to read that package's
         // resources.
         Context context = packageContext.createPackageContext(packageName, 0);
         drawable = context.getResources().getDrawable(resId);
         if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // Only bitmap drawables are cached; other drawable types are still returned but are
            // not stored.
            cache.put(key, new BitmapHolder(bitmap));
         }
      } catch (PackageManager.NameNotFoundException notFound) {
         LogUtil.warn("AlternativeIcons", "Could not get package context for " + packageName);
         drawable = null;
      } catch (RuntimeException ex) {
         LogUtil.warnWithThrowable("AlternativeIcons", ex, "failed to load resource");
         drawable = null;
      }
      return drawable;
   }

   public PackageIconLoader(Context context, String packageName, int resId, BitmapLruCache cache, String key) {
      this.context = context;
      this.packageName = packageName;
      this.resId = resId;
      this.cache = cache;
      this.key = key;
   }
}
