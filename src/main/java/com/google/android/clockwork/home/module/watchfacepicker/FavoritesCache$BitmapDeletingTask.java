/*
 * Deletes the cached snapshot PNG of one watch face on a background task. The name
 * "<package>-<class>.png" is built once in the constructor and matches the name the saving and
 * loading tasks use.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

import java.io.File;

final class FavoritesCache$BitmapDeletingTask extends CwAsyncTask {
    private final FavoritesCache cache;
    private final String filename;

    FavoritesCache$BitmapDeletingTask(FavoritesCache cache, WatchFaceInfo watchFace) {
        super("FavoritesCache.BitmapDeletingTask");
        this.cache = cache;
        this.filename = watchFace.getComponentName().getPackageName() + "-"
                + watchFace.getComponentName().getClassName() + ".png";
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        File file = new File(this.cache.context.getCacheDir(), this.filename);
        // Warns only when the file exists and deleting it fails, so a missing file counts as
        // already deleted.
        if (!(!file.exists() || file.delete())) {
            String str = "WFPFavoritesCache";
            String str2 = "Failed to delete cached screenshot: ";
            String valueOf = String.valueOf(file.getAbsolutePath());
            Log.w(str, valueOf.length() == 0 ? new String(str2) : str2.concat(valueOf));
        }
        return null;
    }
}
