/*
 * One preference key for the customizable battery complication. RESOURCE_IDS maps that key string
 * to an int value, and preferenceKey is the string to look it up by.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

public enum CustomizableBatteryKey {
    CUSTOMIZABLE_BATTERY_COMPLICATION_CLICK_PACKAGE("customizable_battery_complication_click_package");

    public static final Map RESOURCE_IDS;
    public final String preferenceKey;

    static {
        ImmutableMap.Builder builder = new ImmutableMap.Builder();
        builder.put("customizable_battery_complication_click_package", 2130903047);
        RESOURCE_IDS = builder.buildOrThrow();
    }

    CustomizableBatteryKey(String key) {
        preferenceKey = key;
    }
}
