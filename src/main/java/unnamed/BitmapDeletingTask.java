package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.module.watchfacepicker.FavoritesCache;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;

import java.io.File;

final class BitmapDeletingTask extends AsyncTaskBase {
    final FavoritesCache cache;
    private final String fileName;

    public BitmapDeletingTask(FavoritesCache favoritesCache, SysUiWatchFaceInfo sysUiWatchFaceInfo) {
        super("FavoritesCache.BitmapDeletingTask");
        this.cache = favoritesCache;
        this.fileName = FavoritesCache.getFileName(sysUiWatchFaceInfo);
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        File file = new File(((Context) this.cache.context).getCacheDir(), this.fileName);
        if (file.exists() && !file.delete()) {
            LogUtil.warn("WFPFavoritesCache", "Failed to delete cached screenshot: ".concat(String.valueOf(file.getAbsolutePath())));
        }
        return null;
    }
}
