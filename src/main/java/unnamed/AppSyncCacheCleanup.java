/*
 * Runnable that empties an app-sync cache directory. It requires a non-null path that is either
 * absent or a directory, then tries to delete each direct child and ignores per-file failures.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.common.base.Preconditions;
import java.io.File;

public final class AppSyncCacheCleanup extends AbstractCwRunnable {
    final File cacheDir;

    @Override
    public final void run() {
        File dir = cacheDir;
        File[] files;

        Preconditions.checkNotNull(dir);
        Preconditions.checkState(!dir.exists() || dir.isDirectory(), "File %s exists and is not a directory", dir.getPath());

        // listFiles gives null for a missing directory, so that case does nothing. File.delete
        // fails on non-empty subdirectories, which are left in place.
        files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    public AppSyncCacheCleanup(File cacheDir) {
        super("AppSyncCacheCleanup#onStartJob");
        this.cacheDir = cacheDir;
    }
}
