/*
 * Handles the auto-launch switch for two preference fragments, picked by kind. Kind 0 treats the
 * owner as MediaControlsFragment and only logs a home-settings toggle event. Any other kind treats
 * it as MediaSettingsFragment, saves the value under "media_controls_auto_launch" and logs a
 * media-settings event. Both paths return true, so the preference accepts the change.
 */
package unnamed;

import androidx.preference.Preference;

import android.content.SharedPreferences;

public final class PreferenceToggleListener implements Preference.OnPreferenceChangeListener {
    public final BasePreferenceFragment owner;
    /**
     * Must agree with the owner's type: kind 0 paired with a MediaSettingsFragment, or another
     * kind paired with a MediaControlsFragment, fails the cast in onPreferenceChange.
     */
    private final int kind;

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (this.kind) {
            case 0:
                MediaControlsFragment fragment0 = (MediaControlsFragment) this.owner;
                TileWrapper logger0 = (TileWrapper) fragment0.eventLoggerProvider.get();

                // newValue must be a non-null Boolean; anything else throws when cast or unboxed.
                Boolean b0 = (Boolean) newValue;
                boolean value0 = b0.booleanValue();

                WearMediaControlEvent ev0 = value0
                        ? WearMediaControlEvent.MEDIA_CONTROL_AUTOLAUNCH_SETTING_TOGGLED_ON_FROM_HOME_SETTINGS
                        : WearMediaControlEvent.MEDIA_CONTROL_AUTOLAUNCH_SETTING_TOGGLED_OFF_FROM_HOME_SETTINGS;

                logger0.addItem(ev0);
                return true;

            default:
                MediaSettingsFragment fragment1 = (MediaSettingsFragment) this.owner;
                SharedPreferences prefs = fragment1.prefs;
                SharedPreferences.Editor editor = prefs.edit();

                Boolean b1 = (Boolean) newValue;
                boolean value1 = b1.booleanValue();

                // apply writes to disk in the background, so the log event below does not wait for
                // it.
                editor.putBoolean("media_controls_auto_launch", value1).apply();

                TileWrapper logger1 = (TileWrapper) fragment1.eventLoggerProvider.get();

                boolean value1b = b1.booleanValue();
                WearMediaControlEvent ev1 = value1b
                        ? WearMediaControlEvent.MEDIA_CONTROL_AUTOLAUNCH_SETTING_TOGGLED_ON_FROM_MEDIA_SETTINGS
                        : WearMediaControlEvent.MEDIA_CONTROL_AUTOLAUNCH_SETTING_TOGGLED_OFF_FROM_MEDIA_SETTINGS;

                logger1.addItem(ev1);
                return true;
        }
    }

    public PreferenceToggleListener(MediaControlsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public PreferenceToggleListener(MediaSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
