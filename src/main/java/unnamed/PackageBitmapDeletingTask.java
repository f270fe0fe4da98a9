package unnamed;

import android.content.Context;

import com.google.android.clockwork.home.module.watchfacepicker.FavoritesCache;

import java.io.File;
import com.google.common.base.Preconditions;

final class PackageBitmapDeletingTask extends AsyncTaskBase {
    final FavoritesCache cache;
    public final String packageName;

    public PackageBitmapDeletingTask(FavoritesCache favoritesCache, String str) {
        super("FavoritesCache.PackageBitmapDeletingTask");
        this.cache = favoritesCache;
        this.packageName = str;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        Object[] objArr2 = new Object[1];
        String str = this.packageName;
        objArr2[0] = str;
        LogUtil.debugLoggableFormat("WFPFavoritesCache", "Removing all screenshots in package: %s", objArr2);
        File[] listFiles = ((Context) this.cache.context).getCacheDir().listFiles(new PackagePrefixFilter(this));
        Preconditions.checkNotNull(listFiles);
        for (File file : listFiles) {
            if (!file.delete()) {
                LogUtil.warn("WFPFavoritesCache", "Failed to delete cached screenshot: ".concat(String.valueOf(file.getAbsolutePath())));
            }
        }
        return null;
    }
}
