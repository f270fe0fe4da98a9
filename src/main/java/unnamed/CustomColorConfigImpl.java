/*
 * Stores and reads a custom foreground and background color pair as settings. mapValue returns the
 * stored foreground color, or the caller's value when none is stored, and onPairChanged writes
 * both colors. On API 28 and below both methods use legacySettings, which is dereferenced without
 * a null check. Above API 28 they use Settings.Global and store the colors as decimal strings.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

public final class CustomColorConfigImpl implements IntCallback {

  private static final String TAG = "CustomColorConfig";
  public static final SingletonProvider KEY = new SingletonProvider(ComponentFactory3.COLOR_THEME, "CustomColorConfig");
  public UriSettingsCache legacySettings;
  public final SettingsCacheProvider provider;
  private final ContentResolver resolver;

  public CustomColorConfigImpl(SettingsCacheProvider settingsCacheProvider, ContentResolver contentResolver) {
    this.provider = settingsCacheProvider;
    this.resolver = contentResolver;
  }

  public static IntCallback getInstance(Context context) {
    return (IntCallback) KEY.getInstance(context);
  }

  @Override
  public final int mapValue(int defaultColor) {
      Integer colorValue = android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P ? legacySettings.getValue("custom_foreground_color", null) : getGlobalValue("custom_foreground_color");

      // A null result means the key is unset, so defaultColor is returned unchanged.
      return colorValue == null ? defaultColor : colorValue.intValue();
    }

  @Override
  public final void onPairChanged(Integer foregroundColor, Integer backgroundColor) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "setColors: foreground = " + foregroundColor + " background = " + backgroundColor);
    }

    boolean success;
    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
      // The && stops after a failed foreground write, so in that case the background keeps its old
      // value.
      success = legacySettings.updateValue("custom_foreground_color", foregroundColor) && legacySettings.updateValue("custom_background_color", backgroundColor);
    } else {
      // Colors are stored as decimal text, so -1 becomes "-1", and a null color writes a null
      // value.
      success = android.provider.Settings.Global.putString(resolver, "custom_foreground_color", foregroundColor == null ? null : foregroundColor.toString()) && android.provider.Settings.Global.putString(resolver, "custom_background_color", backgroundColor != null ? backgroundColor.toString() : null);
    }
    if (!success) {
      Log.e(TAG, "Failed to update colors.");
    }
  }

  private Integer getGlobalValue(String key) {
    String value = android.provider.Settings.Global.getString(resolver, key);
    if (value != null) {
      // Parses the decimal text back, so "-1" returns -1. Text that is not an integer throws
      // NumberFormatException.
      return Integer.valueOf(value);
    }
    return null;
  }
}
