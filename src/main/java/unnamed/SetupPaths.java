package unnamed;

/**
 * Feature paths for setup and related features; only the two stored in fields are reachable from
 * outside.
 */
public final class SetupPaths {
    public static final String oemSetupInfoPath = Assertions.buildFeaturePath("setup",
        "/oem_setup_info");
    public static final String companionUnpairedAckPath;

    static {
        Assertions.buildFeaturePath("setup", "/cloud_sync_opt_in");
        Assertions.buildFeaturePath("screen_lock_status", "/rpc");
        Assertions.buildFeaturePath("tutorial", "/start");
        Assertions.buildFeaturePath("companion_unpaired", "/rpc");
        // The ack path shares the companion_unpaired feature with the rpc path built just above.
        companionUnpairedAckPath = Assertions.buildFeaturePath("companion_unpaired", "/ack");
        Assertions.buildFeaturePath("setup", "/status");
        Assertions.buildFeaturePath("setup", "/status_report");
    }
}
