package unnamed;

import android.content.SharedPreferences;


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

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Mode 4 expects WetModeModule (0 and 1,
        // the prefixed preferences' listeners, are PrefixedPreferencesListener; 2, the developer
        // options screen's listener, is DeveloperOptionsChangeListener; 5, the media settings
        // screen's listener, is AutoLaunchPreferenceListener). The AmbientDelegate kind (3), the
        // MediaControlsFragment kind (6) and the ClearableHolder kind, which nothing builds, are in
        // PreferenceChangeListenerOrphans.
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
        }
    }
}
