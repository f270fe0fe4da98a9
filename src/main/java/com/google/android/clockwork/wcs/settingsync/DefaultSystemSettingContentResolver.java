/*
 * Reads and writes a setting's raw string in the Android Settings tables. It picks
 * Settings.Global, System or Secure from the info's provider() and uses systemKey() as the setting
 * name. The contentResolver field is public because SystemSettingsController$1 registers the
 * observer on it directly.
 */
package com.google.android.clockwork.wcs.settingsync;

import android.content.ContentResolver;
import android.provider.Settings;

public final class DefaultSystemSettingContentResolver {

  public final ContentResolver contentResolver;

  public DefaultSystemSettingContentResolver(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  /**
   * Returns whatever the chosen table holds for systemKey. A null result means the setting is
   * unset, and the init listener then writes the default.
   */
  public final String getString(SystemSettingsInfo systemSettingsInfo) {
    switch (systemSettingsInfo.provider()) {
      case GLOBAL:
        return Settings.Global.getString(
            contentResolver,
            systemSettingsInfo.systemKey()
        );
      case SYSTEM:
        return Settings.System.getString(
            contentResolver,
            systemSettingsInfo.systemKey()
        );
      case SECURE:
        return Settings.Secure.getString(
            contentResolver,
            systemSettingsInfo.systemKey()
        );
      default:
        // Reached only by a provider constant that has no case here, so adding a constant to the
        // provider enum needs a matching case.
        throw new AssertionError("Unexpected providerType: " + systemSettingsInfo.provider());
    }
  }

  /**
   * Writes value under systemKey in the matching table; the boolean result of each putString call
   * is not checked.
   */
  public final void putString(SystemSettingsInfo systemSettingsInfo, String value) {
    switch (systemSettingsInfo.provider()) {
      case GLOBAL:
        Settings.Global.putString(
            contentResolver,
            systemSettingsInfo.systemKey(),
            value
        );
        break;
      case SYSTEM:
        Settings.System.putString(
            contentResolver,
            systemSettingsInfo.systemKey(),
            value
        );
        break;
      case SECURE:
        Settings.Secure.putString(
            contentResolver,
            systemSettingsInfo.systemKey(),
            value
        );
        break;
      default:
        throw new AssertionError("Unexpected providerType: " + systemSettingsInfo.provider());
    }
  }

}
