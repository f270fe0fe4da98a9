package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;


/**
 * Dispatches a shared-preference change to one of several owners, chosen by mode. The target must
 * have the type that its mode casts to. Nothing checks this at construction, so a wrong pairing
 * fails with ClassCastException only when a change arrives.
 */
public final class PreferenceChangeListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final int mode;
    public final Object target;

    public PreferenceChangeListener(WetModeModule module, int i) {
        this.mode = i;
        this.target = module;
    }

    public PreferenceChangeListener(MediaControlsFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Mode 4 expects WetModeModule and 6 MediaControlsFragment (0 and 1,
        // the prefixed preferences' listeners, are PrefixedPreferencesListener; 2, the developer
        // options screen's listener, is DeveloperOptionsChangeListener; 5, the media settings
        // screen's listener, is AutoLaunchPreferenceListener). The AmbientDelegate kind (3) and
        // the ClearableHolder kind, which nothing builds, are in PreferenceChangeListenerOrphans.
        switch (this.mode) {
            case 4:
                WetModeModule wetModeModule = (WetModeModule) this.target;
                if ("wet_mode_status".equals(key)) {
                    // State is recomputed by isWetModeOn rather than read from the changed
                    // preferences.
                    wetModeModule.wetModeOn = wetModeModule.isWetModeOn();
                    return;
                }
                return;
            case 6:
                MediaControlsFragment mediaControlsFragment = (MediaControlsFragment) this.target;
                if (!"media_controls_auto_launch".equals(key)) {
                    if ("wf_show_unread_indicator".equals(key)) {
                        // From API 30 the value goes into the system setting as 1 or 0. Older
                        // versions apply it through the fragment instead.
                        if (Build.VERSION.SDK_INT >= 30) {
                            int v = mediaControlsFragment.prefs.getBoolean("wf_show_unread_indicator", true) ? 1 : 0;
                            Settings.System.putInt(((HostFragment) mediaControlsFragment).getContext().getContentResolver(), "unread_notification_dot_indicator", v);
                            break;
                        } else {
                            mediaControlsFragment.applyUnreadIndicatorPref();
                            break;
                        }
                    }
                } else {
                    mediaControlsFragment.onAutoLaunchPrefChanged();
                    return;
                }
                break;
        }
    }
}
