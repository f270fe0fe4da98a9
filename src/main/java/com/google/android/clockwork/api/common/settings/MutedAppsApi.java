/*
 * Builds the muted-apps shared setting once, at class load, holding a MutedApps message under the
 * name and feature "muted_apps". The Android companion, the iOS companion and home may all read
 * and write it. Values cross as bytes through the two singleton converters. A feature spec for the
 * same feature name is also assembled in the same static block.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.AutoValue_FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.AutoValue_SharedSetting$Builder;
import com.google.android.libraries.wear.protogen.FeatureSpec;
import com.google.android.libraries.wear.protogen.FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.SharedSetting;

public final class MutedAppsApi {
  /**
   * Assigned once in the static block and never null after the class loads.
   */
  public static final SharedSetting SETTING_MUTED_APPS;

  static {
    SettingSpec$Builder settingBuilder = SharedSetting.builder(MutedApps.class);
    ((AutoValue_SharedSetting$Builder) settingBuilder).setName$ar$ds$89452982_0("muted_apps");
    settingBuilder.setFeatureName("muted_apps");
    settingBuilder.setReaders(
        App.APP_ANDROID_COMPANION,
        App.APP_IOS_COMPANION,
        App.APP_HOME);
    // The rest of the chain continues on the builder that setWriters returns.
    SettingSpec$Builder writersBuilder =
        settingBuilder.setWriters(
            App.APP_ANDROID_COMPANION,
            App.APP_IOS_COMPANION,
            App.APP_HOME);
    MutedAppsApi$$ExternalSyntheticLambda1 toBytesConverter =
        MutedAppsApi$$ExternalSyntheticLambda1.INSTANCE;
    // Sets the to-bytes converter, then the from-bytes converter and a null fallback value, and
    // then builds.
    SETTING_MUTED_APPS =
        ((SharedSetting.Builder)
                ((SharedSetting.Builder)
                        ((SharedSetting.Builder)
                                ((SharedSetting.Builder) writersBuilder)
                                    .setToBytesConverter(toBytesConverter))
                            .setFromBytesConverter(MutedAppsApi$$ExternalSyntheticLambda0.INSTANCE))
                    .setFallbackValue(null))
            .build();

    // The feature spec is built but not kept.
    FeatureSpec$Builder featureBuilder = FeatureSpec.builder();
    ((AutoValue_FeatureSpec$Builder) featureBuilder).featureName = "muted_apps";
    // Every feature spec flag and spec list is set before build.
    featureBuilder.setIsLeSupported();
    featureBuilder.setAllDataSpecs();
    featureBuilder.setAllRpcSpecs();
    featureBuilder.setAllCapabilitySpecs();
    featureBuilder.build();
  }
}
