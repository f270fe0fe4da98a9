package unnamed;

import android.content.SharedPreferences;

/**
 * The PreferenceChangeListener kind that clears a ClearableHolder on any change: nothing constructs
 * it and ClearableHolder is declared nowhere (split from it). Out of the build.
 */
public final class PreferenceChangeListenerOrphans
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final int mode;
    public final Object target;

    public PreferenceChangeListenerOrphans(ClearableHolder holder, int i) {
        this.mode = i;
        this.target = holder;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (this.mode) {
            default:
                ((ClearableHolder) this.target).clear();
                return;
        }
    }
}
