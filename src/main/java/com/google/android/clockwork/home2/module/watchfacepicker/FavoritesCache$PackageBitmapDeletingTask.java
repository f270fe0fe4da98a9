/*
 * Removes every cached screenshot that belongs to one package, on a background task. It selects
 * files in the app's cache directory whose names begin with the package name followed by "-", the
 * prefix under which screenshots are saved as "<package>-<class>.png". It then deletes each one
 * and logs any failure.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

import java.io.File;
import java.io.FilenameFilter;

final class FavoritesCache$PackageBitmapDeletingTask extends CwAsyncTask {
  public final String mPackageName;
  public final FavoritesCache mCache;

  FavoritesCache$PackageBitmapDeletingTask(FavoritesCache cache, String packageName) {
    super("FavoritesCache$PackageBitmapDeletingTask");
    this.mCache = cache;
    this.mPackageName = packageName;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    if (Log.isLoggable("WFPFavoritesCache", Log.INFO)) {
      String valueOf = String.valueOf(this.mPackageName);
      Log.i(
          "WFPFavoritesCache",
          valueOf.length() != 0
              ? "Removing all screenshots in package: ".concat(valueOf)
              : new String("Removing all screenshots in package: "));
    }
    File[] listFiles =
        this.mCache
            .mContext
            .getCacheDir()
            .listFiles(
                new FilenameFilter() {
                  @Override
                  public final boolean accept(File dir, String filename) {
                    // The trailing "-" stops package "com.a" from also matching files of a package
                    // such as "com.ab".
                    return filename.startsWith(String.valueOf(mPackageName).concat("-"));
                  }
                });
    // A failure is logged and the loop moves on, so one file that cannot be deleted does not keep
    // the rest.
    for (File file : listFiles) {
      if (!file.delete()) {
        String valueOf2 = String.valueOf(file.getAbsolutePath());
        Log.w(
            "WFPFavoritesCache",
            valueOf2.length() != 0
                ? "Failed to delete cached screenshot: ".concat(valueOf2)
                : new String("Failed to delete cached screenshot: "));
      }
    }
    return null;
  }
}
