/*
 * Forwards changes of the "media_controls_auto_launch" preference to the auto-launch data item
 * writer. Changes to other keys are ignored.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.clockwork.home.settings.AutoLaunchMediaControlsDataItemWriter;

public final class MediaControlsPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final SingletonProvider AUTO_LAUNCH_KEY = new SingletonProvider(ComponentFactory3.AUDIO_SETTINGS, "AutoLaunchMediaControls");
    public final SharedPreferences preferences;
    private final AutoLaunchMediaControlsDataItemWriter controller;

    public MediaControlsPreferenceListener(SharedPreferences sharedPreferences, AutoLaunchMediaControlsDataItemWriter voiceMediaApiKey) {
        this.preferences = sharedPreferences;
        this.controller = voiceMediaApiKey;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String string2) {
        if (!"media_controls_auto_launch".equals(string2)) {
            return;
        }
        // Reads from the preferences given to the constructor, not the callback argument. When the
        // key is absent, MediaControlsPreferences.DEFAULT_AUTO_LAUNCH is used, so a removed key
        // still pushes the default.
        boolean bl = this.preferences.getBoolean("media_controls_auto_launch", MediaControlsPreferences.DEFAULT_AUTO_LAUNCH);
        this.controller.setAutoLaunch(bl);
    }

}
