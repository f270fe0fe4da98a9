/*
 * Builds appsync message paths by putting a feature segment in front of a path that starts with a
 * slash, and also defines a content URI for available APKs.
 */
package com.google.android.clockwork.appsync;

import android.net.Uri;

public final class Constants {
    public static final String PACKAGE_REQUEST_MESSAGEPATH = pathWithFeature("/appsync/package_request");
    private static final String PACKAGE_DELIVERY_MESSAGEPATH = pathWithFeature("/appsync/package_delivery");
    private static final Uri AVAILABLE_COMPANION_APK_URI = Uri.parse("content://com.google.android.clockwork.home.provider/available_apks");

    /**
     * Rejects a path with no leading slash or with a doubled one, then puts "/appsync" in front of
     * it. For example, "/appsync/package_request" becomes "/appsync/appsync/package_request".
     */
    private static String pathWithFeature(String path) {
        if (!path.startsWith("/")) {
            throw new IllegalArgumentException("the supplied path must start with /");
        } else if (path.startsWith("//")) {
            throw new IllegalArgumentException("the supplied path must not start with //");
        } else {
            String feature = "/appsync";
            String pathText = String.valueOf(path);
            return pathText.length() == 0 ? new String(feature) : feature.concat(pathText);
        }
    }
}
