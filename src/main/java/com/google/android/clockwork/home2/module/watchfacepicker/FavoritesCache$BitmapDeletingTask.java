/*
 * Deletes, on a background task, the cached PNG screenshot of one watch face from the app's cache
 * directory. The file name is built once in the constructor from the component's package and class
 * names, matching the name the saving and loading tasks use, so the three must stay in step.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.io.File;

final class FavoritesCache$BitmapDeletingTask extends CwAsyncTask {
  public final String mFilename;
  public final FavoritesCache mCache;

  FavoritesCache$BitmapDeletingTask(FavoritesCache cache, WatchFaceInfo watchfaceInfo) {
    super("FavoritesCache$BitmapDeletingTask");
    this.mCache = cache;
    // The name is "<package>-<class>.png"; for package com.example and class Face this gives
    // "com.example-Face.png".
    this.mFilename =
        new StringBuilder(
                String.valueOf(watchfaceInfo.component.getPackageName()).length()
                    + 4
                    + String.valueOf(watchfaceInfo.component.getClassName()).length())
            .append(watchfaceInfo.component.getPackageName())
            .append("-")
            .append(watchfaceInfo.component.getClassName())
            .append(".png")
            .toString();
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    File file = new File(this.mCache.mContext.getCacheDir(), this.mFilename);
    // A missing file is not an error; only a failed delete of an existing file is logged.
    if (file.exists() && !file.delete()) {
      String valueOf = String.valueOf(file.getAbsolutePath());
      Log.w(
          "WFPFavoritesCache",
          valueOf.length() != 0
              ? "Failed to delete cached screenshot: ".concat(valueOf)
              : new String("Failed to delete cached screenshot: "));
    }
    return null;
  }
}
