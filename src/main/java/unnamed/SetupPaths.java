/*
 * Builds feature-scoped message paths for setup and companion-unpairing traffic once, when the
 * class loads, through WearableHostUtil.pathWithFeature.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHostUtil;

public final class SetupPaths {
    /**
     * Combines feature "setup" with suffix "/oem_setup_info".
     */
    public static final String oemSetupInfoPath = WearableHostUtil.pathWithFeature("setup",
        "/oem_setup_info");
    /**
     * Assigned in the static block from feature "companion_unpaired" and suffix "/ack".
     */
    public static final String companionUnpairedAckPath;

    static {
        WearableHostUtil.pathWithFeature("setup", "/cloud_sync_opt_in");
        WearableHostUtil.pathWithFeature("screen_lock_status", "/rpc");
        WearableHostUtil.pathWithFeature("tutorial", "/start");
        WearableHostUtil.pathWithFeature("companion_unpaired", "/rpc");
        companionUnpairedAckPath = WearableHostUtil.pathWithFeature("companion_unpaired", "/ack");
        WearableHostUtil.pathWithFeature("setup", "/status");
        WearableHostUtil.pathWithFeature("setup", "/status_report");
    }
}
