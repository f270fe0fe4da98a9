/*
 * Collects the bugreport feature's wearable paths, each built by WearableHostUtil.pathWithFeature
 * from the same feature name and a per-purpose suffix.
 */
package com.google.android.clockwork.bugreport;

import com.google.android.clockwork.host.WearableHostUtil;

public final class BugReportConstants {

    public static final String BUG_REPORT_PATH_WITH_FEATURE =
            WearableHostUtil.pathWithFeature("bugreport", "/bugreport");

    public static final String SCREENSHOT_PATH_WITH_FEATURE =
            WearableHostUtil.pathWithFeature("bugreport", "/screenshot");

    public static final String LOGCAT_PATH_WITH_FEATURE =
            WearableHostUtil.pathWithFeature("bugreport", "/logcat");

    /**
     * Private, and its suffix is package-qualified, unlike the public paths.
     */
    private static final String NODE_ID_PATH_WITH_FEATURE =
            WearableHostUtil.pathWithFeature("bugreport",
                    "/com.google.android.clockwork.bugreport/nodeid");

    /**
     * Passes exactly the same arguments as BUG_REPORT_PATH_WITH_FEATURE.
     */
    public static final String DATA_ITEM_PREFIX = WearableHostUtil.pathWithFeature(
            "bugreport", "/bugreport");
}
