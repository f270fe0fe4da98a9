/*
 * Refresh and battery-sippers paths of the "battery" feature, both produced by
 * AnimatorResources.buildFeaturePath when the class loads.
 */
package unnamed;

public final class BatteryPaths {
    public static final String BATTERY_SIPPERS_PATH;
    public static final String REFRESH_PATH;

    static {
        REFRESH_PATH = AnimatorResources.buildFeaturePath("battery", "/refresh");
        BATTERY_SIPPERS_PATH = AnimatorResources.buildFeaturePath("battery", "/blame/battery/sippers");
    }
}
