/*
 * Names the watch settings provider, builds one content URI per settings path under its authority,
 * and reads single values back by scanning a path's rows. Each reader queries every row of the
 * URI, walks the rows in order until the key column matches, reads the value column of that row,
 * and closes the cursor whether it returns or throws. When no row matches or the query yields no
 * cursor, the int and string readers return the caller's default, while the strict reader returns
 * -1, which the boolean reader folds into false.
 */
package com.google.android.clockwork.settings;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Contract of the watch settings provider: one URI per settings path under the provider's
 * authority, each answering rows of key and value columns, and static readers that scan those rows
 * for a key.
 */
public final class SettingsContract {
    /**
     * A compile-time constant, so uriFor can use it while the URI fields below are being
     * initialized.
     */
    public static final String AUTHORITY = "com.google.android.wearable.settings";
    public static final String KEY_COLUMN = "key";
    public static final String VALUE_COLUMN = "value";

    public static final Uri ALTERNATE_LAUNCHER_URI = uriFor("alternate_launcher");
    public static final Uri ALT_BYPASS_WIFI_REQUIREMENT_TIME_URI = uriFor("alt_bypass_wifi_requirement_time");
    public static final Uri AMBIENT_CONFIG_URI = uriFor("ambient_config");
    public static final Uri AUTO_WIFI_URI = uriFor("auto_wifi");
    public static final Uri BLUETOOTH_URI = uriFor("bluetooth");
    public static final Uri BUG_REPORT_URI = uriFor("bug_report");
    public static final Uri BURN_IN_CONFIG_URI = uriFor("burn_in_config");
    public static final Uri CAPABILITIES_URI = uriFor("capabilities");
    public static final Uri CARD_PREVIEW_MODE_URI = uriFor("card_preview_mode");
    public static final Uri CHANNELS_PATH_URI = uriFor("channels");
    public static final Uri CLOCKWORK_24HR_TIME_URI = uriFor("clockwork_24hr_time");
    public static final Uri CLOCKWORK_AUTO_TIME_URI = uriFor("clockwork_auto_time");
    public static final Uri CLOCKWORK_AUTO_TIME_ZONE_URI = uriFor("clockwork_auto_time_zone");
    public static final Uri CORNER_ROUNDNESS_URI = uriFor("corner_roundness");
    public static final Uri CUSTOM_COLORS_URI = uriFor("custom_colors");
    public static final Uri DEFAULT_VIBRATION_URI = uriFor("default_vibration");
    public static final Uri ENHANCED_DEBUGGING_CONFIG_URI = uriFor("enhanced_debugging_config");
    public static final Uri GUARDIAN_MODE_URI = uriFor("guardian_mode");
    public static final Uri LAST_CALL_FORWARD_ACTION_URI = uriFor("last_call_forward_action");
    public static final Uri HOTWORD_CONFIG_URI = uriFor("hotword_config");
    public static final Uri MASTER_GESTURES_ENABLED_URI = uriFor("master_gestures_enabled");
    public static final Uri MUTE_WHEN_OFF_BODY_CONFIG_URI = uriFor("mute_when_off_body_config");
    public static final Uri PLAY_STORE_AVAILABILITY_URI = uriFor("play_store_availability");
    public static final Uri PAIRED_DEVICE_OS_TYPE_URI = uriFor("paired_device_os_type");
    public static final Uri RETAIL_MODE_URI = uriFor("retail_mode");
    public static final Uri SCREEN_BRIGHTNESS_LEVELS_URI = uriFor("screen_brightness_levels");
    public static final Uri SETUP_LOCALE_URI = uriFor("setup_locale");
    public static final Uri SETUP_SKIPPED_URI = uriFor("setup_skipped");
    public static final Uri SMART_ILLUMINATE_ENABLED_URI = uriFor("smart_illuminate_enabled");
    public static final Uri SMART_REPLIES_ENABLED_URI = uriFor("smart_replies_enabled");
    public static final Uri SYSTEM_INFO_URI = uriFor("system_info");
    public static final Uri TIME_ONLY_MODE_URI = uriFor("time_only_mode");
    public static final Uri UNGAZE_ENABLED_URI = uriFor("ungaze_enabled");
    public static final Uri UPDOWN_GESTURES_ENABLED_URI = uriFor("updown_gestures_enabled");
    public static final Uri WEAR_OS_VERSION_URI = uriFor("wear_os_version");
    public static final Uri WRIST_GESTURES_ENABLED_PROGRAMMATIC_URI = uriFor("wrist_gestures_enabled_programmatic");
    public static final Uri WRIST_GESTURES_ENABLED_URI = uriFor("wrist_gestures_enabled");

    private SettingsContract() {}

    private static Uri uriFor(String path) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(AUTHORITY)
                .path(path).build();
    }

    /** The value of the first row whose key matches, or the default when the key is absent. */
    public static int getIntValueForKey(ContentResolver resolver, Uri uri, String key,
            int defaultValue) {
        // No projection, selection or sort order is passed, so the whole table comes back and is
        // filtered here; a null key throws at the equals check once any row is reached.
        Cursor cursor = resolver.query(uri, null, null, null, null);
        // A null cursor, as when no provider answers the URI, falls through to the default.
        if (cursor != null) {
            try {
                int keyIdx = cursor.getColumnIndex(KEY_COLUMN);
                int valueIdx = cursor.getColumnIndex(VALUE_COLUMN);
                // Stops at the first matching row, so any later row with the same key is ignored.
                while (cursor.moveToNext()) {
                    if (key.equals(cursor.getString(keyIdx))) {
                        return cursor.getInt(valueIdx);
                    }
                }
            } finally {
                // Runs after the return inside the loop as well, so the cursor is closed on every
                // path that obtained one.
                cursor.close();
            }
        }
        return defaultValue;
    }

    /** The value of the first row whose key matches, or the default when the key is absent. */
    public static String getStringValueForKey(ContentResolver resolver, Uri uri, String key,
            String defaultValue) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int keyIdx = cursor.getColumnIndex(KEY_COLUMN);
                int valueIdx = cursor.getColumnIndex(VALUE_COLUMN);
                while (cursor.moveToNext()) {
                    if (key.equals(cursor.getString(keyIdx))) {
                        // Returns the matched row's value as it is; the default is used only when
                        // no row matches.
                        return cursor.getString(valueIdx);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return defaultValue;
    }

    /** 1 if the key's value is 1, 0 if it is anything else, -1 if the key or provider is absent. */
    public static int queryIsValueEqualsForKeyStrict(ContentResolver resolver, Uri uri,
            String key) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                int keyIdx = cursor.getColumnIndex(KEY_COLUMN);
                int valueIdx = cursor.getColumnIndex(VALUE_COLUMN);
                while (cursor.moveToNext()) {
                    if (key.equals(cursor.getString(keyIdx))) {
                        // Only exactly 1 maps to 1: a stored 2 or 0 both give 0, which still
                        // differs from the -1 returned for an absent key.
                        return cursor.getInt(valueIdx) == 1 ? 1 : 0;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // -1 lets callers tell an unset setting apart from one that is explicitly not 1.
        return -1;
    }

    /** Whether the key's value is 1; an absent key counts as false. */
    public static boolean queryIsValueEqualsForKey(ContentResolver resolver, Uri uri, String key) {
        // Both 0 and -1 give false, so this cannot tell an absent key from a stored 0; the strict
        // form keeps that difference.
        return queryIsValueEqualsForKeyStrict(resolver, uri, key) == 1;
    }
}
