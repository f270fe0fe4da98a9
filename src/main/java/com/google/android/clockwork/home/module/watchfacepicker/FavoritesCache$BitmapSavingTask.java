/*
 * Writes a watch face snapshot as "<package>-<class>.png" into the app cache directory on a
 * background task, then prunes that directory. Loading tasks later read this file in preference to
 * the packaged preview image.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.google.common.base.Preconditions;

final class FavoritesCache$BitmapSavingTask extends CwAsyncTask {
    private final FavoritesCache cache;
    private final Bitmap snapshot;
    private final WatchFaceInfo watchFace;

    @Override
    protected final Object doInBackground(Object[] objArr) {
        File cacheDir = this.cache.context.getCacheDir();
        File file2 = new File(cacheDir, this.watchFace.getComponentName().getPackageName() + "-"
                + this.watchFace.getComponentName().getClassName() + ".png");
        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
            // PNG is lossless, so the quality argument 0 is ignored. Try-with-resources closes the
            // stream even if compress throws.
            this.snapshot.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream);
            if (Log.isLoggable("WFPFavoritesCache", Log.INFO)) {
                String str2 = "WFPFavoritesCache";
                String str3 = "Snapshot persisted to: ";
                String valueOf = String.valueOf(file2.getAbsolutePath());
                Log.i(str2, valueOf.length() == 0 ? new String(str3) : str3.concat(valueOf));
            }
        } catch (IOException e) {
            // A failed write is only logged, and pruning below still runs.
            Log.w("WFPFavoritesCache", "Could not persist snapshot", e);
        }
        // Once there are more than 10 cached files, delete the oldest one.
        File[] files = cacheDir.listFiles();
        // This counts every file in the cache directory, not just snapshots. Each save deletes at
        // most one file, so a directory holding many extra files shrinks by only one per save.
        if (files.length > 10) {
            File oldest = files[0];
            for (int i = 1; i < files.length; i++) {
                // The strict comparison keeps the earlier array entry when timestamps are equal.
                if (files[i].lastModified() < oldest.lastModified()) {
                    oldest = files[i];
                }
            }
            if (!oldest.delete()) {
                String str4 = "Failed to prune: ";
                String valueOf2 = String.valueOf(oldest.getAbsolutePath());
                Log.w("WFPFavoritesCache",
                        valueOf2.length() == 0 ? new String(str4) : str4.concat(valueOf2));
            }
        }
        return null;
    }

    FavoritesCache$BitmapSavingTask(FavoritesCache cache, WatchFaceInfo watchFace, Bitmap snapshot) {
        super("FavoritesCache.BitmapSavingTask");
        this.cache = cache;
        // Null watchFace or snapshot is rejected here, so doInBackground can use both without
        // checks.
        this.watchFace = (WatchFaceInfo) Preconditions.checkNotNull(watchFace);
        this.snapshot = (Bitmap) Preconditions.checkNotNull(snapshot);
    }
}
