package com.google.android.clockwork.wcs.settingsync;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.SettingSpec;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;

final class WatchSpecificSettingFactory {
  /**
   * Create an instance of WatchSpecificSetting, with the home and companion apps as readers and
   * writers
   * @param systemSettingsInfo - The system setting info that is used to set up the
   *                               WatchSpecificSetting.
   * @param type - The type of setting value
   * @return A WatchSpecificSetting
   */
  static WatchSpecificSetting getWatchSpecificSetting(
          SystemSettingsInfo systemSettingsInfo, Class type) {
    SettingSpec$Builder builder = WatchSpecificSetting.builder(type);
    // The setting is named by the wear key, not the system key.
    String systemKey = systemSettingsInfo.wearKey();
    builder.setName(systemKey);
    builder.setFeatureName(systemSettingsInfo.featureKey());
    builder.setReaders(App.APP_HOME, App.APP_ANDROID_COMPANION);
    // The cast recovers the WatchSpecificSetting builder, so build() returns that type.
    return ((WatchSpecificSetting.Builder) builder.setWriters(App.APP_HOME, App.APP_ANDROID_COMPANION)).build();
  }
}
