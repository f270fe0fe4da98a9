/*
 * Pairs a WatchSpecificSetting with a parsed SystemSettingsValue in two final fields, the outputs
 * of SettingsType's convertToWatchSpecificSetting and convertToTypeSpecificValue; it does no work
 * of its own.
 */
package com.google.android.clockwork.wcs.settingsync;

import com.google.android.libraries.wear.protogen.WatchSpecificSetting;

final class SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData {
  public final WatchSpecificSetting watchSpecificSetting;
  public final SystemSettingsValue systemSettingsValue;

  public SystemSettingsInfo$SettingsType$TypeSpecificWatchSettingData(WatchSpecificSetting watchSpecificSetting, SystemSettingsValue systemSettingsValue) {
    this.watchSpecificSetting = watchSpecificSetting;
    this.systemSettingsValue = systemSettingsValue;
  }
}
