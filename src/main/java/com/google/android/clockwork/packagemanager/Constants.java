package com.google.android.clockwork.packagemanager;

/**
 * Data item path prefixes of the packages the phone syncs to the watch. A package's item path is
 * the prefix, "/" and the package name; the prefix is the feature the wearable listener routes
 * package changes by ("package_manager" on local edition devices, "embedded_package_wear2" on the
 * others).
 */
public final class Constants {
    public static final String PACKAGE_PREPEND_PATH = "/embedded_package_wear2";
    public static final String PACKAGE_PREPEND_PATH_V1 = "/package_manager";

    private Constants() {}
}
