package unnamed;

import com.google.android.clockwork.host.WearableHostUtil;

public final class StoragePaths {
    /**
     * Both storage paths are built from the "storage" feature name when the class loads.
     */
    public static final String storageRefreshPath = WearableHostUtil.pathWithFeature("storage", "/refresh");
    public static final String storageBlameStatsPath;

    static {
        WearableHostUtil.pathWithFeature("storage", "/refresh/results");
        storageBlameStatsPath = WearableHostUtil.pathWithFeature("storage", "/blame/storage/stats");
    }
}
