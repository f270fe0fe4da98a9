/*
 * Holds the message path strings for the wifi feature. Each one is computed once, when the class
 * is initialized, by WearableHostUtil.pathWithFeature. Every call passes the feature name "wifi"
 * and a distinct suffix, so code on both ends that reads the same constant gets the same path.
 */
package com.google.android.clockwork.wifi;

import com.google.android.clockwork.host.WearableHostUtil;

public final class Constants {
    public static final String PATH_WIFI_ADD_NETWORK = WearableHostUtil.pathWithFeature("wifi", "/wifi_add_network");

    public static final String PATH_WIFI_MANUAL_ENTRY = WearableHostUtil.pathWithFeature("wifi", "/wifi_manual_entry");

    public static final String PATH_WIFI_REQUEST_CANCELLED = WearableHostUtil.pathWithFeature("wifi", "/wifi_request_cancelled");

    public static final String PATH_WIFI_REPORT_SETTING_RESULT = WearableHostUtil.pathWithFeature("wifi", "/wifi_report_setting_result");

    public static final String PATH_WIFI_CONNECTION_STATUS = WearableHostUtil.pathWithFeature("wifi", "/wifi_connection_status");

    public static final String PATH_WIFI_REQUEST_SAVED_APS = WearableHostUtil.pathWithFeature("wifi", "/wifi_request_saved_aps");

    /**
     * Unlike the other suffixes this one has no "wifi_" prefix, though it is still built under the
     * "wifi" feature name.
     */
    public static final String PATH_FORGET_SAVED_AP = WearableHostUtil.pathWithFeature("wifi", "/forget_saved_ap");

    public static final String PATH_WIFI_REQUEST_CONNECTION_STATUS = WearableHostUtil.pathWithFeature("wifi", "/wifi_request_connection_status");

    public static final String PATH_WIFI_REQUEST_TURN_ON = WearableHostUtil.pathWithFeature("wifi", "/wifi_request_turn_on");

    public static final String PATH_WIFI_REQUEST_TURN_OFF = WearableHostUtil.pathWithFeature("wifi", "/wifi_request_turn_off");
}
