package unnamed;

import android.content.SharedPreferences;

import androidx.wear.ambient.AmbientDelegate;

/**
 * The PreferenceChangeListener kinds that nothing constructs (split from it): 3 passes the unread
 * indicator preference to an AmbientDelegate's overlay (AmbientDelegate is not public to this
 * package and the overlay's setter is declared nowhere), and the default clears a ClearableHolder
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
            default:
                ((ClearableHolder) this.target).clear();
                return;
        }
    }
}
