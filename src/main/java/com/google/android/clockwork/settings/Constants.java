/*
 * Builds data and RPC path strings by prefixing a validated path with a feature segment. For
 * example, pathWithFeature("settings", "/home_info") gives "/settings/home_info". The per-node
 * helpers append "/" and a node id to one of these prefixes. It also defines a time-change
 * look-ahead of ten days. Field initializers call pathWithFeature, so a bad literal would make
 * class initialization fail.
 */
package com.google.android.clockwork.settings;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

/**
 * Constants used throughout the Settings API.
 */
public final class Constants {
    private static final String DATA_PATH_PREFIX =
        pathWithFeature("settings", "/com.google.android.clockwork.settings.SETTINGS");

    private static final Object SCREEN_ALWAYS_ON_DATA_PATH_SUFFIX = pathWithFeature(
        "settings", "/com.google.android.clockwork.settings.SETTINGS_SCREEN_ALWAYS_ON");

    private static final Object TILT_TO_WAKE_PATH_SUFFIX =
        pathWithFeature("settings", "/com.google.android.clockwork.settings.TILT_TO_WAKE");

    private static final Object DISABLE_CALENDAR_PATH_SUFFIX = pathWithFeature(
        "settings", "/com.google.android.clockwork.settings.DISABLE_CALENDAR");

    public static final String PATH_SYNC_COMPLETED =
        pathWithFeature("settings", "/sync_completed");

    public static final String HOME_INFO_DATA_PATH = pathWithFeature("settings", "/home_info");

    /**
     * Five days, that is 432,000,000 ms.
     */
    private static final long TIME_CHANGE_LOOK_AHEAD_RESCAN_MS = TimeUnit.DAYS.toMillis(5);

    /**
     * Twice the rescan span: ten days, or 864,000,000 ms.
     */
    public static final long TIME_CHANGE_LOOK_AHEAD_MS =
            TIME_CHANGE_LOOK_AHEAD_RESCAN_MS + TIME_CHANGE_LOOK_AHEAD_RESCAN_MS;

    private static final String TIME_ZONE_RPC_PATH =
            pathWithFeature("timezone", "/rpc");

    private static final String PATH_RPC_WITH_FEATURE =
            pathWithFeature("settings", "/rpc");

    /**
     * For example, node "abc" gives
     * "/settings/com.google.android.clockwork.settings.SETTINGS/abc". A null nodeId becomes the
     * text "null".
     */
    public static String pathForNode(String nodeId) {
        String prefix = String.valueOf(DATA_PATH_PREFIX);
        String node = String.valueOf(nodeId);
        return new StringBuilder(prefix.length() + 1 + node.length())
        .append(prefix).append("/").append(node).toString();
    }

    /**
     * The Object field formats through toString, giving
     * "/settings/…SETTINGS_SCREEN_ALWAYS_ON/<nodeId>". A null nodeId prints as "null".
     */
    public static String pathForNodeScreenAlwaysOn(String nodeId) {
        return String.format("%s/%s", SCREEN_ALWAYS_ON_DATA_PATH_SUFFIX, nodeId);
    }

    public static String pathForNodeTiltToWake(String nodeId) {
        return String.format("%s/%s", TILT_TO_WAKE_PATH_SUFFIX, nodeId);
    }

    public static String pathForNodeDisableCalendar(String nodeId) {
        return String.format("%s/%s", DISABLE_CALENDAR_PATH_SUFFIX, nodeId);
    }

    /**
     * Checks run in order: empty path, missing leading slash, double leading slash, then empty
     * feature. So "rpc" and "//rpc" both throw, while ("timezone", "/rpc") gives "/timezone/rpc".
     */
    private static String pathWithFeature(String feature, String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("you must supply a non-empty path");
        }

        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("the supplied path must start with /");
        }

        if (path.startsWith("//")) {
            throw new IllegalArgumentException("the supplied path must not start with //");
        }

        if (TextUtils.isEmpty(feature)) {
            throw new IllegalArgumentException("you must supply a non-empty feature");
        }

        String featureString = String.valueOf(feature);
        String pathString = String.valueOf(path);
        // The capacity is exact: one for the leading slash, plus the feature and path lengths.
        return new StringBuilder(featureString.length() + 1 + pathString.length())
        .append("/").append(featureString).append(pathString).toString();
    }
}
