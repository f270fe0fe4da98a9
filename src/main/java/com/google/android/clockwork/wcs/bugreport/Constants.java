/*
 * Holds the Wearable message paths for the wifi_bug_report feature; BuganizerRPCHandler accepts
 * only messages on the response path.
 */
package com.google.android.clockwork.wcs.bugreport;

import com.google.android.clockwork.host.WearableHostUtil;

public final class Constants {
    public static final String PATH_BUGANIZER_RESPONSE = WearableHostUtil.pathWithFeature("wifi_bug_report", "/buganizer_response");
    public static final String PATH_BUGANIZER_RPC = WearableHostUtil.pathWithFeature("wifi_bug_report", "/buganizer");
}
