package unnamed;

import android.content.SharedPreferences;

/**
 * The media settings screen's preference listener (split from PreferenceChangeListener, whose
 * mode 5 it was): a change of the stored auto-launch value refreshes the screen's switch.
 */
public final class AutoLaunchPreferenceListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MediaSettingsFragment target;

    public AutoLaunchPreferenceListener(MediaSettingsFragment fragment) {
        this.target = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("media_controls_auto_launch".equals(key)) {
            this.target.updateAutoLaunchSwitch();
        }
    }
}
