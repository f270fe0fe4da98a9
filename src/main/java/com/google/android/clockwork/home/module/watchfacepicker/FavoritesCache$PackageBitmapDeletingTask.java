/*
 * Deletes, on a background task, every cached file whose name starts with "<packageName>-". With
 * the "<package>-<class>.png" naming, that covers the snapshots saved for every watch face in one
 * package.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

import java.io.File;
import java.io.FilenameFilter;

final class FavoritesCache$PackageBitmapDeletingTask extends CwAsyncTask {
    private final FavoritesCache cache;
    public final String packageName;

    FavoritesCache$PackageBitmapDeletingTask(FavoritesCache cache, String packageName) {
        super("FavoritesCache.PackageBitmapDeletingTask");
        this.cache = cache;
        this.packageName = packageName;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        if (Log.isLoggable("WFPFavoritesCache", Log.INFO)) {
            String str = "WFPFavoritesCache";
            String str2 = "Removing all screenshots in package: ";
            String valueOf = String.valueOf(this.packageName);
            Log.i(str, valueOf.length() == 0 ? new String(str2) : str2.concat(valueOf));
        }
        for (File file : this.cache.context.getCacheDir().listFiles(new FilenameFilter() {
            @Override
            public final boolean accept(File file, String pathName) {
                String str = pathName;
                StringBuilder stringBuilder = new StringBuilder(String.valueOf(FavoritesCache$PackageBitmapDeletingTask.this.packageName).length() + 1);
                stringBuilder.append(FavoritesCache$PackageBitmapDeletingTask.this.packageName).append("-");
                return str.startsWith(stringBuilder.toString());
            }
        })) {
            // A failed delete is logged and the loop carries on with the remaining files.
            if (!file.delete()) {
                String str3 = "WFPFavoritesCache";
                String str4 = "Failed to delete cached screenshot: ";
                String valueOf2 = String.valueOf(file.getAbsolutePath());
                Log.w(str3, valueOf2.length() == 0 ? new String(str4) : str4.concat(valueOf2));
            }
        }
        return null;
    }
}
