/*
 * Path constants of the "bugreport" feature, each built by AnimatorResources.buildFeaturePath when
 * the class loads.
 */
package unnamed;

public final class BugReportPaths {
    public static final String BUGREPORT_NODE_PATH;
    public static final String BUGREPORT_PATH;
    public static final String LOGCAT_PATH;
    public static final String SCREENSHOT_PATH;
    public static final String SCREEN_RECORDING_PATH;

    static {
        BUGREPORT_PATH = AnimatorResources.buildFeaturePath("bugreport", "/bugreport");
        SCREENSHOT_PATH = AnimatorResources.buildFeaturePath("bugreport", "/screenshot");
        SCREEN_RECORDING_PATH = AnimatorResources.buildFeaturePath("bugreport", "/screen-recording");
        LOGCAT_PATH = AnimatorResources.buildFeaturePath("bugreport", "/logcat");
        AnimatorResources.buildFeaturePath("bugreport", "/com.google.android.clockwork.bugreport/nodeid");
        // Uses the same feature and suffix as BUGREPORT_PATH, so if that path changes, both calls
        // must be edited together to stay alike.
        BUGREPORT_NODE_PATH = AnimatorResources.buildFeaturePath("bugreport", "/bugreport");
    }
}
