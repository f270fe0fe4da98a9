package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import javax.inject.Provider;

/**
 * The home settings screen for media controls. Its values live in the home preferences file, which
 * the media controls read as well.
 */
public class MediaControlsFragment extends HiltBaseFragment {
    public Provider eventLoggerProvider;
    public Provider mediaSettingsProvider;
    public SharedPreferences prefs;

    public MediaControlsFragment() {
    }

    /**
     * Copies the system auto-launch setting into the preference. An absent system setting reads as
     * 0, off; the preference is written only when it differs.
     */
    public final void updateAutoLaunchSwitch(ContentResolver resolver) {
        SharedPreferences preferences = this.prefs != null ? this.prefs : MediaControlsPreferences.getPreferences(getContext());
        boolean systemEnabled = Settings.System.getInt(resolver, "auto_launch_media_controls", 0) == 1;
        if (systemEnabled != preferences.getBoolean("media_controls_auto_launch", MediaControlsPreferences.DEFAULT_AUTO_LAUNCH)) {
            preferences.edit().putBoolean("media_controls_auto_launch", systemEnabled).apply();
        }
    }
}
