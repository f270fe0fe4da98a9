package com.google.android.clockwork.battery;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * Wearable paths for Battery API.
 */
public final class Constants {

    /**
     * Path used to request a refresh of the battery data.
     */
    public static final String PATH_REFRESH_BATTERY_STATS =
            WearableHostUtil.pathWithFeature("battery", "/refresh");

    /**
     * Path where battery stats data is sent
     */
    public static final String PATH_BATTERY_STATS =
            WearableHostUtil.pathWithFeature("battery", "/blame/battery/sippers");
}
