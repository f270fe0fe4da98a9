package unnamed;

import com.google.android.clockwork.host.WearableHostUtil;

public final class StoragePaths {
    /**
     * The storage paths are built from the "storage" feature name when the class loads.
     */
    public static final String storageRefreshPath = WearableHostUtil.pathWithFeature("storage", "/refresh");
    /** Where the watch publishes the app storage entries a refresh produced. */
    public static final String storageRefreshResultsPath;
    public static final String storageBlameStatsPath;

    static {
        storageRefreshResultsPath = WearableHostUtil.pathWithFeature("storage", "/refresh/results");
        storageBlameStatsPath = WearableHostUtil.pathWithFeature("storage", "/blame/storage/stats");
    }
}
