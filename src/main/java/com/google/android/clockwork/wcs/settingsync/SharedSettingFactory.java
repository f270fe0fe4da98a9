/*
 * Builds a SharedSetting of the given value class from a SystemSettingsInfo. The name comes from
 * wearKey() and the feature name from featureKey(). Readers and writers are both APP_HOME and
 * APP_ANDROID_COMPANION. SystemSettingsInfo$SettingsType.convertToSharedSetting chooses the class
 * for each type.
 */
package com.google.android.clockwork.wcs.settingsync;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.AutoValue_SharedSetting$Builder;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.SharedSetting;

public final class SharedSettingFactory {

  static SharedSetting getSharedSetting(
      SystemSettingsInfo systemSettingsInfo, Class type) {
    // Later lines cast this builder to AutoValue_SharedSetting$Builder and to
    // SharedSetting.Builder, so SharedSetting.builder must return an object of both types or a
    // ClassCastException follows.
    SettingSpec$Builder builder = SharedSetting.builder(type);
    ((AutoValue_SharedSetting$Builder) builder).setName$ar$ds$89452982_0(systemSettingsInfo.wearKey());
    builder.setFeatureName(systemSettingsInfo.featureKey());
    builder.setReaders(App.APP_HOME, App.APP_ANDROID_COMPANION);
    return ((SharedSetting.Builder) builder.setWriters(App.APP_HOME, App.APP_ANDROID_COMPANION)).build();
  }
}
