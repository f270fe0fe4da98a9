package unnamed;

/**
 * Why payments are unavailable on this watch, as getPayStatus finds it; NONE means they can be
 * used.
 */
public enum PayStatus {
    NONE,
    NATO,
    CHANGE_STATE_PERMISSIONS,
    PAY_CAPABILITY,
    LOCAL_EDITION,
    GKEYS,
    PACKAGE_DISABLED
}
