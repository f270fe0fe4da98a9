package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Factories of the preference files that SingletonProviders hand out. DEFAULT_PREFS opens the app's
 * default preferences file (the one PreferenceManager names), wrapped in StrictSharedPreferences.
 */
public final class PreferenceFactories implements InstanceFactory<SharedPreferences> {
    public static final PreferenceFactories DEFAULT_PREFS = new PreferenceFactories();

    private PreferenceFactories() {
    }

    @Override
    public SharedPreferences createNewInstance(Context context) {
        return SharedPreferencesLoader.getStrictPreferences(
                context, PreferenceManager.getDefaultSharedPreferencesName(context));
    }
}
