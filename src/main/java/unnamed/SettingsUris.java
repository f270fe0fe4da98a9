/*
 * Path constants for the settings feature, built once at class load through
 * AnimatorResources.buildFeaturePath. Three helpers join a setting name onto one of these
 * constants with a slash.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class SettingsUris {
    public static final String SETTINGS_URI;
    public static final String SYNC_COMPLETED_URI;
    /**
     * Typed Object, so these values reach callers only through string conversion, as the %s in
     * getAlwaysOnPath and getTiltToWakePath shows.
     */
    public static final Object ALWAYS_ON_URI;
    public static final Object TILT_TO_WAKE_URI;
    public static final String HOME_INFO_URI;

    static {
        AnimatorResources.buildFeaturePath("settings", "/rpc");
        SETTINGS_URI = AnimatorResources.buildFeaturePath("settings", "/com.google.android.clockwork.settings.SETTINGS");
        SYNC_COMPLETED_URI = AnimatorResources.buildFeaturePath("settings", "/sync_completed");
        ALWAYS_ON_URI = AnimatorResources.buildFeaturePath("settings", "/com.google.android.clockwork.settings.SETTINGS_SCREEN_ALWAYS_ON");
        TILT_TO_WAKE_URI = AnimatorResources.buildFeaturePath("settings", "/com.google.android.clockwork.settings.TILT_TO_WAKE");
        AnimatorResources.buildFeaturePath("settings", "/com.google.android.clockwork.settings.DISABLE_CALENDAR");
        TimeUnit.DAYS.toMillis(5L);
        HOME_INFO_URI = AnimatorResources.buildFeaturePath("settings", "/home_info");
        AnimatorResources.buildFeaturePath("timezone", "/rpc");
    }

    /**
     * Example: setting "x" gives SETTINGS_URI followed by "/x"; a null setting is appended as the
     * text null.
     */
    public static String getSettingsPath(final String setting) {
        return SettingsUris.SETTINGS_URI + "/" + setting;
    }

    public static String getAlwaysOnPath(final String setting) {
        // %s calls toString on the Object constant, so the result matches plain concatenation, and
        // a null setting also prints as null.
        return String.format("%s/%s", SettingsUris.ALWAYS_ON_URI, setting);
    }

    public static String getTiltToWakePath(final String setting) {
        return String.format("%s/%s", SettingsUris.TILT_TO_WAKE_URI, setting);
    }
}
