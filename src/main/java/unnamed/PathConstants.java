/*
 * Holds the settings path built for the system_logging feature during class initialization.
 */
package unnamed;

public final class PathConstants {
    public static final String SETTINGS_PATH;

    static {
        AnimatorResources.buildFeaturePath("setup", "/channel");
        AnimatorResources.buildFeaturePath("setup", "/rpc");
        SETTINGS_PATH = AnimatorResources.buildFeaturePath("system_logging", "/settings");
    }
}
