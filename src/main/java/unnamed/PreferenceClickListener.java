package unnamed;

import androidx.preference.Preference;

/** Hears clicks on a preference row; PreferenceClickHandler implements it for each screen. */
public interface PreferenceClickListener {
    void onPreferenceClick(Preference preference);
}
