/*
 * Writes a watch face snapshot bitmap as a PNG into the app's cache directory and then trims that
 * directory. Both the watch face and the bitmap must be non-null at construction. persistSnapshot
 * runs in the background and writes under the same "<package>-<class>.png" name that the loader
 * and deleting tasks use. Afterwards it removes the single oldest file when the directory holds
 * more than ten entries.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.common.base.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class FavoritesCache$BitmapSavingTask extends CwAsyncTask {
  public final Bitmap mSnapshot;
  public final WatchFaceInfo mWatchFace;
  public final FavoritesCache mCache;

  FavoritesCache$BitmapSavingTask(FavoritesCache cache, WatchFaceInfo watchFace, Bitmap snapshot) {
    super("FavoritesCache$BitmapSavingTask");
    this.mCache = cache;
    this.mWatchFace = (WatchFaceInfo) Preconditions.checkNotNull(watchFace);
    this.mSnapshot = (Bitmap) Preconditions.checkNotNull(snapshot);
  }

  private final Void persistSnapshot() {
    File cacheDir = this.mCache.mContext.getCacheDir();
    WatchFaceInfo watchFace = this.mWatchFace;
    File file =
        new File(
            cacheDir,
            new StringBuilder(
                    String.valueOf(watchFace.component.getPackageName()).length()
                        + 4
                        + String.valueOf(watchFace.component.getClassName()).length())
                .append(watchFace.component.getPackageName())
                .append("-")
                .append(watchFace.component.getClassName())
                .append(".png")
                .toString());

    // try-with-resources closes the stream even if compress fails; an existing file of the same
    // name is overwritten, so saving a face again replaces its snapshot.
    try (FileOutputStream outputStream = new FileOutputStream(file)) {
      // PNG is lossless, so the quality argument of 0 has no effect.
      this.mSnapshot.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
      if (Log.isLoggable("WFPFavoritesCache", Log.INFO)) {
        String valueOf = String.valueOf(file.getAbsolutePath());
        Log.i(
            "WFPFavoritesCache",
            valueOf.length() != 0
                ? "Snapshot persisted to: ".concat(valueOf)
                : new String("Snapshot persisted to: "));
      }
    } catch (IOException e) {
      Log.w("WFPFavoritesCache", "Could not persist snapshot", e);
    }

    // Once more than ten files are cached, delete the oldest one.
    File[] listFiles = cacheDir.listFiles();
    // Counts every file in the cache directory, not only screenshots, and removes just one per
    // save: with 12 files, one save deletes the oldest and leaves 11.
    if (listFiles.length > 10) {
      File file2 = listFiles[0];
      for (int i = 1; i < listFiles.length; i++) {
        // The strict comparison keeps the earliest-listed file when timestamps tie.
        if (listFiles[i].lastModified() < file2.lastModified()) {
          file2 = listFiles[i];
        }
      }
      if (!file2.delete()) {
        String valueOf2 = String.valueOf(file2.getAbsolutePath());
        Log.w(
            "WFPFavoritesCache",
            valueOf2.length() != 0 ? "Failed to prune: ".concat(valueOf2) : new String("Failed to prune: "));
      }
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return persistSnapshot();
  }
}
