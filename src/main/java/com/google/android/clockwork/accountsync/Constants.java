package com.google.android.clockwork.accountsync;

import android.text.TextUtils;

/**
 * Shared constants between the companion app and wear.
 */
public final class Constants {
    /** Message path for starting an account sync. */
    private static final String START_SYNC_MESSAGE = pathWithFeature("accounts",
            "/start_sync");

    /**
     * Channel path used by AccountSync devices to talk to
     * each other to initiate an account sync.
     */
    public static final String SYNC_CHANNEL = pathWithFeature("accounts", "/sync");

    /**
     * Evaluates to "/accounts/start_host_activity", the relay path AccountSyncPhoneActivityStarter
     * sends to.
     */
    public static final String START_HOST_ACTIVITY_MESSAGE_PATH = pathWithFeature("accounts",
            "/start_host_activity");

    /**
     * Builds "/" + feature + path. For example, ("accounts", "/sync") gives "/accounts/sync", and
     * the capacity 8 + 1 + 5 = 14 equals its length. Bad arguments throw while the constants are
     * initialized.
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
        return new StringBuilder(String.valueOf(feature).length()
                + 1
                + String.valueOf(path).length())
                .append("/")
                .append(feature)
                .append(path)
                .toString();
    }
}
