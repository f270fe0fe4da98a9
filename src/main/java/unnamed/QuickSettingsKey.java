/*
 * Eleven preference keys for customizable quick settings. Each constant holds its key string, and
 * RESOURCE_IDS maps those strings to int values, built once when the enum class loads.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Map;

public enum QuickSettingsKey {
    CUSTOMIZABLE_QUICKSETTINGS_BACKGROUND("customizable_quicksettings_background"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_ADJUST_BRIGHTNESS("customizable_quicksettings_button_adjust_brightness"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_AIRPLANEMODE_DISABLE("customizable_quicksettings_button_airplanemode_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_AIRPLANEMODE_ENABLE("customizable_quicksettings_button_airplanemode_enable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_DND_DISABLE("customizable_quicksettings_button_dnd_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_DND_ENABLE("customizable_quicksettings_button_dnd_enable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_DND_TOTAL_SILENCE_DISABLE("customizable_quicksettings_button_dnd_total_silence_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SETTINGS("customizable_quicksettings_button_settings"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SOUND_DISABLE("customizable_quicksettings_button_sound_disable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_SOUND_ENABLE("customizable_quicksettings_button_sound_enable"),
    CUSTOMIZABLE_QUICKSETTINGS_BUTTON_THEATER_MODE_ENABLE("customizable_quicksettings_button_theater_mode_enable");

    /**
     * A raw Map keyed by the preferenceKey strings, not by the constants. get(k.preferenceKey)
     * returns an Integer that must be cast, or null for a string with no entry.
     */
    public static final Map RESOURCE_IDS;
    public final String preferenceKey;

    static {
        // Each put key must match a constructor string exactly; a constant added without a put has
        // no entry.
        ImmutableMap.Builder builder = new ImmutableMap.Builder();
        builder.put("customizable_quicksettings_background", 2130903062);
        builder.put("customizable_quicksettings_button_adjust_brightness", 2130903063);
        builder.put("customizable_quicksettings_button_airplanemode_disable", 2130903064);
        builder.put("customizable_quicksettings_button_airplanemode_enable", 2130903065);
        builder.put("customizable_quicksettings_button_dnd_disable", 2130903066);
        builder.put("customizable_quicksettings_button_dnd_enable", 2130903067);
        builder.put("customizable_quicksettings_button_dnd_total_silence_disable", 2130903068);
        builder.put("customizable_quicksettings_button_settings", 2130903069);
        builder.put("customizable_quicksettings_button_sound_disable", 2130903070);
        builder.put("customizable_quicksettings_button_sound_enable", 2130903071);
        builder.put("customizable_quicksettings_button_theater_mode_enable", 2130903072);
        // buildOrThrow throws IllegalArgumentException on a duplicate key. During class loading
        // this surfaces as ExceptionInInitializerError and leaves the enum unusable.
        RESOURCE_IDS = builder.buildOrThrow();
    }

    QuickSettingsKey(String str) {
        preferenceKey = str;
    }
}
