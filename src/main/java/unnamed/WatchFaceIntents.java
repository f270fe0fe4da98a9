/*
 * Builds one Intent at class load with the wallpaper-service action and the watch-face category;
 * it is static and mutable, so every caller shares the same object.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

public final class WatchFaceIntents {
   public static final Intent watchFaceIntent = (new Intent("android.service.wallpaper.WallpaperService")).addCategory("com.google.android.wearable.watchface.category.WATCH_FACE");

   static {
      new Uri.Builder().scheme("wear").path("/watch_face/").build();
      new Uri.Builder().scheme("wear").path("/watch_face_hidden/").build();
   }
}
