package com.google.android.clockwork.storage;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * All paths share the storage feature, and the results path nests under the refresh path.
 */
public final class Constants {
    // path to refresh storage stats.
    public static final String PATH_REFRESH_STORAGE_STATS =
            WearableHostUtil.pathWithFeature("storage", "/refresh");

    // path for the results of a storage stats refresh.
    private static final String PATH_REFRESH_STORAGE_STATS_RESULTS =
            WearableHostUtil.pathWithFeature("storage", "/refresh/results");

    // path for storage stats.
    public static final String PATH_STORAGE_STATS =
            WearableHostUtil.pathWithFeature("storage", "/blame/storage/stats");
}
