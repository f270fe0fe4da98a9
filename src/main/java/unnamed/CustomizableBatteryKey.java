package unnamed;

import java.util.Map;

/**
 * Each constant's preferenceKey must also appear in RESOURCE_IDS. A new constant needs a matching
 * builder entry.
 */
public enum CustomizableBatteryKey {
    CUSTOMIZABLE_BATTERY_COMPLICATION_CLICK_PACKAGE("customizable_battery_complication_click_package");

    public static final Map RESOURCE_IDS;
    public final String preferenceKey;

    static {
        jdv builder = new jdv();
        // The key is spelled out again rather than read from preferenceKey, so a rename needs both
        // edits.
        builder.f("customizable_battery_complication_click_package", 2130903047);
        RESOURCE_IDS = builder.c();
    }

    CustomizableBatteryKey(String key) {
        preferenceKey = key;
    }
}
