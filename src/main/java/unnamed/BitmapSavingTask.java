package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.clockwork.home.module.watchfacepicker.FavoritesCache;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import com.google.common.base.Preconditions;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class BitmapSavingTask extends AsyncTaskBase {
    final FavoritesCache cache;
    private final SysUiWatchFaceInfo watchFaceInfo;
    private final Bitmap screenshotBitmap;

    public BitmapSavingTask(FavoritesCache favoritesCache, SysUiWatchFaceInfo watchFaceInfo, Bitmap bitmap) {
        super("FavoritesCache.BitmapSavingTask");
        this.cache = favoritesCache;
        Preconditions.checkNotNull(watchFaceInfo);
        this.watchFaceInfo = watchFaceInfo;
        this.screenshotBitmap = bitmap;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        File cacheDir = ((Context) this.cache.context).getCacheDir();
        File file = new File(cacheDir, FavoritesCache.getFileName(this.watchFaceInfo));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                this.screenshotBitmap.compress(Bitmap.CompressFormat.PNG, 0, fileOutputStream);
                LogUtil.debugLoggableFormat("WFPFavoritesCache", "Snapshot persisted to: %s", file.getAbsolutePath());
            } catch (Throwable th) {
                try {
                    fileOutputStream.close();
                } catch (Throwable th2) {
                    AnimatorResources.addSuppressedException(th, th2);
                }
                throw th;
            }
            fileOutputStream.close();
        } catch (IOException e) {
            LogUtil.warnWithThrowable("WFPFavoritesCache", e, "Could not persist snapshot");
        }
        // Keep the cache small by pruning the oldest file.
        File[] listFiles = cacheDir.listFiles();
        Preconditions.checkNotNull(listFiles);
        if (listFiles.length > 10) {
            File file2 = listFiles[0];
            for (int i = 1; i < listFiles.length; i++) {
                if (listFiles[i].lastModified() < file2.lastModified()) {
                    file2 = listFiles[i];
                }
            }
            if (!file2.delete()) {
                LogUtil.warn("WFPFavoritesCache", "Failed to prune: ".concat(String.valueOf(file2.getAbsolutePath())));
            }
        }
        return null;
    }
}
