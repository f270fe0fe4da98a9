package unnamed;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * The path definitions for Wi-Fi changes.
 */
public final class WifiPaths {
    /** Sent to add a new network. */
    public static final String ADD_NETWORK_PATH =
            WearableHostUtil.pathWithFeature("wifi", "/wifi_add_network");

    /**
     * All Wi-Fi paths share the "wifi" prefix passed to pathWithFeature.
     */
    public static final String MANUAL_ENTRY_PATH =
            WearableHostUtil.pathWithFeature("wifi", "/wifi_manual_entry");

    /**
     * On receipt, the only action is broadcasting REQUEST_WIFI_PASSWORD_DONE.
     */
    public static final String REQUEST_CANCELLED_PATH =
            WearableHostUtil.pathWithFeature("wifi", "/wifi_request_cancelled");

    /**
     * Carries every entry of a Settings reply plus SETTING_RESULT.
     */
    public static final String REPORT_SETTING_RESULT_PATH =
            WearableHostUtil.pathWithFeature("wifi", "/wifi_report_setting_result");

}
