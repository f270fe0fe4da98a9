package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.wear.ambient.AmbientDelegate;

/**
 * The PreferenceChangeListener kinds that nothing constructs (split from it): 3 passes the unread
 * indicator preference to an AmbientDelegate's overlay (AmbientDelegate is not public to this
 * package and the overlay's setter is declared nowhere), 6 passes the media controls preferences
 * to a MediaControlsFragment (HostFragment and the fragment's two handlers are declared nowhere),
 * and the default clears a ClearableHolder
 * (declared nowhere). Out of the build.
 */
public final class PreferenceChangeListenerOrphans
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final int mode;
    public final Object target;

    public PreferenceChangeListenerOrphans(AmbientDelegate delegate, int i) {
        this.mode = i;
        this.target = delegate;
    }

    public PreferenceChangeListenerOrphans(MediaControlsFragment fragment, int i) {
        this.mode = i;
        this.target = fragment;
    }

    public PreferenceChangeListenerOrphans(ClearableHolder holder, int i) {
        this.mode = i;
        this.target = holder;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (this.mode) {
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
