package unnamed;

public final class StoragePaths {
    /**
     * Both storage paths are built from the "storage" feature name when the class loads.
     */
    public static final String storageRefreshPath = Assertions.buildFeaturePath("storage", "/refresh");
    public static final String storageBlameStatsPath;

    static {
        Assertions.buildFeaturePath("storage", "/refresh/results");
        storageBlameStatsPath = Assertions.buildFeaturePath("storage", "/blame/storage/stats");
    }
}
