package unnamed;

import android.content.SharedPreferences;

import com.google.android.clockwork.home.developer.DeveloperOptionsActivity;

/**
 * The developer options screen's preference listener (split from PreferenceChangeListener, mode
 * 2): any change redraws the option list.
 */
public final class DeveloperOptionsChangeListener
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Object target;

    public DeveloperOptionsChangeListener(DeveloperOptionsActivity activity) {
        this.target = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ((DeveloperOptionsActivity) this.target).adapter.notifyDataSetChanged();
    }
}
