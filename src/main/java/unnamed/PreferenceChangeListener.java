package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.wear.ambient.AmbientDelegate;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Dispatches a shared-preference change to one of several owners, chosen by mode. The target must
 * have the type that its mode casts to. Nothing checks this at construction, so a wrong pairing
 * fails with ClassCastException only when a change arrives.
 */
public final class PreferenceChangeListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final int mode;
    public final Object target;

    public PreferenceChangeListener(AmbientDelegate delegate, int i) {
        this.mode = i;
        this.target = delegate;
    }

    public PreferenceChangeListener(PrefixedPreferences preferences, int i) {
        this.mode = i;
        this.target = preferences;
    }

    public PreferenceChangeListener(WetModeModule module, int i) {
        this.mode = i;
        this.target = module;
    }

    public PreferenceChangeListener(MediaControlsFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    public PreferenceChangeListener(ClearableHolder holder, int i) {
        this.mode = i;
        this.target = holder;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Modes 0 and 1 expect PrefixedPreferences, 3 AmbientDelegate, 4 WetModeModule and 6
        // MediaControlsFragment (2, the developer options screen's listener, is
        // DeveloperOptionsChangeListener; 5, the media settings screen's listener, is
        // AutoLaunchPreferenceListener). Any other value
        // expects a ClearableHolder.
        switch (this.mode) {
            case 0:
                // Legacy preferences changed: forward while migration is not complete
                PrefixedPreferences prefixedPreferences = (PrefixedPreferences) this.target;
                // Once the migration flag is set, reads come from the prefixed store, so legacy
                // changes are dropped here, even if this listener is still registered.
                if (!HomePrefsMigrations.readMigrationFlag(prefixedPreferences.prefs, prefixedPreferences.prefix)) {
                    // Iterating a CopyOnWriteArraySet lets a listener unregister itself during
                    // dispatch without a ConcurrentModificationException.
                    for (SharedPreferences.OnSharedPreferenceChangeListener listener : (CopyOnWriteArraySet<SharedPreferences.OnSharedPreferenceChangeListener>) prefixedPreferences.listeners) {
                        listener.onSharedPreferenceChanged(prefixedPreferences, key);
                    }
                    break;
                }
                break;
            case 1:
                // Prefixed preferences changed: forward with the prefix stripped
                PrefixedPreferences prefixedPreferences2 = (PrefixedPreferences) this.target;
                // The bookkeeping keys ending in "_fully_migrated" or "_editing", and keys of
                // other stores in the same file, never reach client listeners. Keys that do pass
                // are forwarded without the prefix, as callers wrote them.
                if ((prefixedPreferences2.legacyPrefs == null || HomePrefsMigrations.readMigrationFlag(prefixedPreferences2.prefs, prefixedPreferences2.prefix)) && PrefixedPreferences.isPrefixedDataKey(key, prefixedPreferences2.prefix)) {
                    for (SharedPreferences.OnSharedPreferenceChangeListener listener2 : (CopyOnWriteArraySet<SharedPreferences.OnSharedPreferenceChangeListener>) prefixedPreferences2.listeners) {
                        listener2.onSharedPreferenceChanged(prefixedPreferences2, HomePrefsMigrations.stripPrefix(prefixedPreferences2.prefix, key));
                    }
                    break;
                }
                break;
            case 3:
                if ("wf_show_unread_indicator".equals(key)) {
                    // While the overlay is null the change is ignored, and nothing replays it
                    // later.
                    Object overlay = ((AmbientDelegate) this.target).a;
                    if (overlay != null) {
                        // An absent key reads as true, so removing the preference turns the
                        // indicator on.
                        boolean showUnreadIndicatorPref = sharedPreferences.getBoolean(key, true);
                        ((WatchFaceOverlayUi) overlay).setShowUnreadIndicator(showUnreadIndicatorPref);
                    }
                }
                return;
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
            default:
                ((ClearableHolder) this.target).clear();
                return;
        }
    }
}
