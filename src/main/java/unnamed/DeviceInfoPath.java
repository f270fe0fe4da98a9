/*
 * Holds one path string, computed once at class load by AnimatorResources.buildFeaturePath.
 */
package unnamed;

public final class DeviceInfoPath {
    public static final String deviceInfoPath = AnimatorResources.buildFeaturePath("device_info", "/device_info");
}
