package unnamed;

import java.util.Map;

/**
 * Each preferenceKey must have an entry in RESOURCE_IDS. Keys there are literal strings, not taken
 * from the constants.
 */
public enum CustomizableBooleanKey implements CustomizableResource {
    CUSTOMIZABLE_ENABLE_BRIDGED_NOTIFICATION_SOUNDS("customizable_enable_bridged_notification_sounds"),
    CUSTOMIZABLE_ENABLE_MUTE_NOTIFICATIONS_WHEN_OFF_BODY("customizable_enable_mute_notifications_when_off_body");

    public static final Map RESOURCE_IDS;
    public final String preferenceKey;

    static {
        jdv builder = new jdv();
        // Keep these strings identical to the constants' preferenceKey values, or lookups by key
        // will miss.
        builder.f("customizable_enable_bridged_notification_sounds", 2130903049);
        builder.f("customizable_enable_mute_notifications_when_off_body", 2130903050);
        RESOURCE_IDS = builder.c();
    }

    CustomizableBooleanKey(String str) {
        preferenceKey = str;
    }
}
