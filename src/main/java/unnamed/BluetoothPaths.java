/*
 * Base path of the "bluetooth" feature, built with no suffix.
 */
package unnamed;

public final class BluetoothPaths {
    public static final String BLUETOOTH_PATH = AnimatorResources.buildFeaturePath("bluetooth", "");
}
