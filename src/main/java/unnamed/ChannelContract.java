package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.view.KeyEvent;

import com.google.android.clockwork.settings.SettingsContract;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The legacy settings provider's paths as the API 28 and lower branches read them: each URI
 * answers rows of key and value columns (see SettingsContract), and the stem buttons' keycodes.
 */
public final class ChannelContract {
    public static final Uri BASE_URI =
            new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(SettingsContract.AUTHORITY).build();

    public static final Uri GLOBAL_SETTINGS = SettingsContract.SYSTEM_INFO_URI;
    public static final Uri COMPANION_SETTINGS = SettingsContract.BLUETOOTH_URI;
    public static final Uri LAUNCHER_SETTINGS = SettingsContract.ALTERNATE_LAUNCHER_URI;
    public static final Uri LEGACY_BUG_REPORT_URI = SettingsContract.BUG_REPORT_URI;
    public static final Uri SETTINGS_URI = SettingsContract.ALT_BYPASS_WIFI_REQUIREMENT_TIME_URI;
    public static final Uri SETTINGS_TABLE_URI = SettingsContract.SETUP_LOCALE_URI;
    public static final Uri CONTENT_URI = SettingsContract.SCREEN_BRIGHTNESS_LEVELS_URI;
    public static final Uri retailModeKey = SettingsContract.RETAIL_MODE_URI;
    public static final Uri STEM_SETTINGS = BASE_URI.buildUpon().appendPath("stem_settings").build();
    public static final Uri PHONE_SETTINGS = BASE_URI.buildUpon().appendPath("phone_settings").build();
    public static final Uri SETTINGS = BASE_URI.buildUpon().appendPath("oem_setup").build();

    /** The three stem buttons, in order. */
    public static final List<Integer> STEM_KEYCODES = Collections.unmodifiableList(
            Arrays.asList(KeyEvent.KEYCODE_STEM_1, KeyEvent.KEYCODE_STEM_2, KeyEvent.KEYCODE_STEM_3));

    private ChannelContract() {}

    /** The int stored under key at uri, or def when the key or provider is absent. */
    public static int getInt(ContentResolver resolver, Uri uri, String key, int def) {
        return SettingsContract.getIntValueForKey(resolver, uri, key, def);
    }
}
