/*
 * Copies companion phone details into device settings. It asks PhoneSettingsProvider for the
 * current settings, then writes the companion OS version into system settings. On releases after P
 * it also writes the companion locale language and country. A read failure is logged and handled
 * like a missing data item, so call does not throw for it and reports the outcome only through its
 * Boolean result.
 */
package com.google.android.clockwork.home.common.phone;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

import com.google.android.clockwork.api.common.settings.PhoneSettings;
import com.google.android.clockwork.common.concurrent.AbstractCwCallable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.settings.SettingsContentResolver;
import com.google.android.clockwork.settings.SettingsContract;

import java.io.IOException;

/** Reads the companion phone settings from the data layer and stores them in the device settings. */
public final class StorePhoneSettingsCallable extends AbstractCwCallable {
  private final PhoneSettingsProvider provider;
  private final SettingsContentResolver settingsContentResolver;
  private final ContentResolver contentResolver;

  public StorePhoneSettingsCallable(
      PhoneSettingsProvider provider,
      SettingsContentResolver settingsContentResolver,
      ContentResolver contentResolver) {
    super("StorePhoneSettingsCallable");
    this.provider = provider;
    this.settingsContentResolver = settingsContentResolver;
    this.contentResolver = contentResolver;
  }

  @Override
  public final Object call() {
    PhoneSettings settings = null;
    try {
      // Passing null means no counters are logged during this store.
      settings = provider.get(null);
    } catch (IOException e) {
      LogUtil.logE("PhoneSettingsProvider", e, "Error getting phone settings");
    }
    if (settings != null) {
      // Up to and including P, only the OS version is stored, through the settings provider's
      // Bluetooth table. Later releases write to Settings.Global and also store both locale parts.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        // A value of -1 is stored when the payload carries no companion Android version.
        settingsContentResolver.putIntValueForKey(SettingsContract.BLUETOOTH_URI,
            "wear_companion_os_version",
            settings.hasCompanionAndroidVersion() ? settings.getCompanionAndroidVersion() : -1);
      } else {
        Settings.Global.putInt(contentResolver, "wear_companion_os_version",
            settings.hasCompanionAndroidVersion() ? settings.getCompanionAndroidVersion() : -1);
        Settings.Global.putString(contentResolver, "wear_companion_locale_language",
            settings.dataMap.getString("settings.locale.LANGUAGE"));
        Settings.Global.putString(contentResolver, "wear_companion_locale_country",
            settings.dataMap.getString("settings.locale.COUNTRY"));
      }
    }
    // Autoboxed to Boolean: true only when a settings item was found and its values were written.
    return settings != null;
  }
}
