package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import com.google.android.clockwork.common.concurrent.CwStrictMode;

/**
 * A class which manages getting various instances of SharedPreferences.
 */
public final class SharedPreferencesLoader {

  /**
   * Static helpers only, so the class cannot be instantiated.
   */
  private SharedPreferencesLoader() {
  }

  /**
   * The app's default preferences, opened once per process.
   */
  public static final SingletonProvider logger =
      new SingletonProvider(PreferenceFactories.DEFAULT_PREFS, SharedPreferencesLoader.class.getSimpleName());

  /**
   * Retrieve the shared preferences.
   *
   * @param context The context used to open the preferences.
   * @param preferencesName The preferences to load.
   * @return The private preferences of that name, wrapped in a {@link StrictSharedPreferences}.
   */
  public static SharedPreferences getStrictPreferences(Context context,
      String preferencesName) {
    // getSharedPreferences may touch the disk, so the thread policy is relaxed while it runs.
    StrictMode.ThreadPolicy originalPolicy = CwStrictMode.allowDiskWrites();
    try {
      // Only opening the file runs relaxed here. Later reads relax the policy through the wrapper
      // itself. MODE_PRIVATE limits the file to this app's uid.
      return new StrictSharedPreferences(
          context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE));
    } finally {
      CwStrictMode.restoreStrictMode(originalPolicy);
    }
  }
}
