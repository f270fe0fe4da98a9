// Stand-in for the Google services framework's account feature names.
package com.google.android.gsf;

public final class GoogleLoginServiceConstants {
    public static final String FEATURE_PREFIX = "service_";

    private GoogleLoginServiceConstants() {}

    /** The account feature that means the account has the named service. */
    public static String featureForService(String service) {
        return FEATURE_PREFIX + service;
    }
}
