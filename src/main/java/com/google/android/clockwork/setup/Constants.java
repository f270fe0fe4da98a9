/*
 * Defines the message paths for watch setup and related features (cloud sync opt-in, screen lock
 * status, tutorial, fitness settings and companion unpairing). Each path is built by passing a
 * feature name and a sub-path to WearableHostUtil.pathWithFeature.
 */
package com.google.android.clockwork.setup;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * Setup constants.
 */
public final class Constants {
    /**
     * The "setup" feature is shared by this data item path and by the cloud-sync opt-in, status
     * and status-report paths below.
     */
    public static final String DATA_ITEM_NAME = WearableHostUtil.pathWithFeature(
            "setup", "/oem_setup_info");
    private static final String CLOUD_SYNC_OPT_IN_RPC_FEATURE_PATH =
            WearableHostUtil.pathWithFeature("setup", "/cloud_sync_opt_in");
    private static final String SCREEN_LOCK_STATUS_FEATURE_PATH =
            WearableHostUtil.pathWithFeature("screen_lock_status", "/rpc");
    private static final String TUTORIAL_START_PATH =
            WearableHostUtil.pathWithFeature("tutorial", "/start");
    public static final String FITNESS_SETTINGS_PATH =
            WearableHostUtil.pathWithFeature("fitness", "/settings");
    private static final String COMPANION_UNPAIRED_RPC_PATH =
            WearableHostUtil.pathWithFeature("companion_unpaired", "/rpc");
    /**
     * Shares the "companion_unpaired" feature with the RPC path above and differs from it only in
     * the "/ack" sub-path.
     */
    public static final String COMPANION_UNPAIRED_ACK_PATH =
            WearableHostUtil.pathWithFeature("companion_unpaired", "/ack");

    @Deprecated
    private static final String SETUP_STATUS_PATH =
            WearableHostUtil.pathWithFeature("setup", "/status");

    /** Path for the setup status report. */
    private static final String SETUP_STATUS_REPORT_PATH =
            WearableHostUtil.pathWithFeature("setup", "/status_report");
}
