/*
 * Builds fixed data paths of the form /feature/path, checking the path before the feature.
 */
package com.google.android.clockwork.common.setup;

import android.text.TextUtils;

public final class Constants {
    private static final String SETUP_CHANNEL = pathWithFeature("setup", "/channel");
    private static final String RPC_PATH = pathWithFeature("setup", "/rpc");
    public static final String SYSTEM_LOGGING_SETTINGS_PATH = pathWithFeature("system_logging", "/settings");

    /**
     * The path must be non-empty and start with one slash but not two, and the feature must be
     * non-empty, else IllegalArgumentException; feature "setup" with path "/rpc" gives
     * "/setup/rpc".
     */
    private static String pathWithFeature(String feature, String path) {
        if (TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException("you must supply a non-empty path");
        } else if (!path.startsWith("/")) {
            throw new IllegalArgumentException("the supplied path must start with /");
        } else if (path.startsWith("//")) {
            throw new IllegalArgumentException("the supplied path must not start with //");
        } else if (!TextUtils.isEmpty(feature)) {
            int length = String.valueOf(feature).length();
            int length2 = String.valueOf(path).length();
            // The capacity equals the exact result length: 1 for the leading slash plus the
            // lengths of both parts.
            return new StringBuilder(length + 1 + length2).append("/").append(feature).append(path).toString();
        } else {
            throw new IllegalArgumentException("you must supply a non-empty feature");
        }
    }
}
