/*
 * Reads two integer auto-time settings: getMin reads clockwork_auto_time and getMax reads
 * clockwork_auto_time_zone, each with a default of 3. On API 28 and below the value comes from the
 * matching cache field. While that field is null, the getter logs an error and returns 3. Above
 * API 28 it comes from Settings.Global on resolver. Both getters hold lock for the whole read.
 */
package unnamed;

import android.content.ContentResolver;
import android.util.Log;

public final class AutoTimeConfigImpl implements IntRange {

  private static final String TAG = AutoTimeConfigImpl.class.getSimpleName();
  public static final SingletonProvider KEY = new SingletonProvider(ComponentFactory3.CLOCK_FORMAT, TAG);
  public final Object lock;
  /**
   * Source for getMin on API 28 and below. While it is null, getMin returns 3.
   */
  public UriSettingsCache autoTimeSettings;
  /**
   * Source for getMax on API 28 and below. While it is null, getMax returns 3.
   */
  public UriSettingsCache autoTimeZoneSettings;
  public UriSettingsCache legacySettingsFallback;
  public final SettingsCacheProvider provider;
  private final ContentResolver resolver;

  @Override
  public final int getMax() {
    int legacyValue = 3;
    int globalValue = 3;

    // Holding lock keeps the null check and the use of the cache field in one step, relative to
    // other code that synchronizes on the same object.
    synchronized (lock) {
      if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
        UriSettingsCache uriSettingsCache;
        if (autoTimeZoneSettings != null) {
          uriSettingsCache = autoTimeZoneSettings;
        } else {
          Log.e(TAG, "Not registered. Returning default");

          return legacyValue;
        }

        // legacyValue, still 3 at this point, is passed in as the fallback for the lookup.
        legacyValue = uriSettingsCache.getValue("clockwork_auto_time_zone", legacyValue);

        return legacyValue;
      } else {
        // Settings.Global.getInt returns the passed default, 3, when the key is absent.
        globalValue = android.provider.Settings.Global.getInt(resolver, "clockwork_auto_time_zone", globalValue);

        return globalValue;
      }
    }
  }

  @Override
  public final int getMin() {
    int legacyValue = 3;
    int globalValue = 3;

    synchronized (lock) {
      if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
        UriSettingsCache uriSettingsCache;
        if (autoTimeSettings != null) {
          uriSettingsCache = autoTimeSettings;
        } else {
          Log.e(TAG, "Not registered. Returning default");

          return legacyValue;
        }

        legacyValue = uriSettingsCache.getValue("clockwork_auto_time", legacyValue);

        return legacyValue;
      } else {
        globalValue = android.provider.Settings.Global.getInt(resolver, "clockwork_auto_time", globalValue);

        return globalValue;
      }
    }
  }

  public AutoTimeConfigImpl(SettingsCacheProvider settingsCacheProvider, android.content.ContentResolver contentResolver) {
    lock = new Object();
    provider = settingsCacheProvider;
    resolver = contentResolver;
  }
}
