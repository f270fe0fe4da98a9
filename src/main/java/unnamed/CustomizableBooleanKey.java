/*
 * Two boolean preference keys, each carrying its key string, with RESOURCE_IDS mapping each string
 * to an int value.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

public enum CustomizableBooleanKey implements CustomizableResource {
    CUSTOMIZABLE_ENABLE_BRIDGED_NOTIFICATION_SOUNDS("customizable_enable_bridged_notification_sounds"),
    CUSTOMIZABLE_ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY("customizable_enable_mute_notifications_when_off_body");

    /**
     * Keyed by the same strings as preferenceKey, so RESOURCE_IDS.get(k.preferenceKey) finds each
     * constant's value; a new constant needs its own put.
     */
    public static final Map RESOURCE_IDS;
    public final String preferenceKey;

    static {
        ImmutableMap.Builder builder = new ImmutableMap.Builder();
        builder.put("customizable_enable_bridged_notification_sounds", 2130903049);
        builder.put("customizable_enable_mute_notifications_when_off_body", 2130903050);
        RESOURCE_IDS = builder.buildOrThrow();
    }

    CustomizableBooleanKey(String str) {
        preferenceKey = str;
    }
}
