/*
 * Reads and writes the hotword_detection_enabled setting as a boolean. It uses the legacySettings
 * cache on API 28 and below and Settings.Global above it. isMuted returns whether the stored value
 * means enabled, and setMuted stores 1 for true and 0 for false.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import com.google.common.base.Preconditions;

public final class HotwordConfigImpl implements BooleanToggle {

  public static final SingletonProvider KEY = new SingletonProvider(ComponentFactory3.PAYMENT_FOR_FOUR_OF_FIVE, "HotwordConfig");
  public UriSettingsCache legacySettings;
  public final SettingsCacheProvider provider;
  private final ContentResolver resolver;

  @Override
  public final boolean isMuted() {
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      UriSettingsCache uriSettingsCache = legacySettings;
      Preconditions.checkNotNull(uriSettingsCache);

      // Here -1 marks an absent key. On this path absence counts as true, while the global path
      // below treats absence as false.
      int i = uriSettingsCache.getValue("hotword_detection_enabled", -1);

      if (i == -1) {
        return true;
      }

      return i == 1;
    }

    // The default of 0 makes an absent key read as false.
    return android.provider.Settings.Global.getInt(resolver, "hotword_detection_enabled", 0) == 1;
  }

  @Override
  public final void setMuted(boolean z) {
    if (Log.isLoggable("HotwordConfig", Log.DEBUG)) {
      // On API 28 or below, calling isMuted here needs legacySettings just as the write does.
      Log.d("HotwordConfig", "setHotwordDetectionEnabled: " + isMuted() + " -> " + z);
    }

    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      UriSettingsCache uriSettingsCache = legacySettings;
      Preconditions.checkNotNull(uriSettingsCache);

      boolean success = uriSettingsCache.updateValue("hotword_detection_enabled", z ? 1 : 0);

      if (!success) {
        Log.w((String) "HotwordConfig", (String) ("Failed to " +   (true != z ? "DISABLE" : "ENABLE") + " hotword detection."));
      }
    } else {
      // The result of putInt is ignored, so a failed write on newer platforms is not logged.
      android.provider.Settings.Global.putInt(resolver, "hotword_detection_enabled", z ? 1 : 0);
    }
  }

  @Override
  public final String toString() {
    // Calls isMuted, so on API 28 and below it throws NullPointerException while legacySettings is
    // null.
    return "HotwordConfig[" + isMuted() + "]";
  }

  public HotwordConfigImpl(SettingsCacheProvider settingsCacheProvider, android.content.ContentResolver contentResolver) {
    provider = settingsCacheProvider;
    resolver = contentResolver;
  }

  public static BooleanToggle getInstance(Context context) {
    return (BooleanToggle) KEY.getInstance(context);
  }
}
