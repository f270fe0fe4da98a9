/*
 * Builds the supported-locales shared setting once, at class load, holding a
 * SupportedLocalesPayload under the name and feature "supported_locales". Home and the Android
 * companion may read it, but only the Android companion may write it. Bytes pass through the two
 * singleton converters, and the fallback value is null. A feature spec with the same name is
 * assembled alongside it.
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

public final class SupportedLocalesApi {
  /**
   * Assigned once in the static block.
   */
  public static final SharedSetting SETTING_SUPPORTED_LOCALES;

  static {
    SettingSpec$Builder settingBuilder = SharedSetting.builder(SupportedLocalesPayload.class);
    ((AutoValue_SharedSetting$Builder) settingBuilder)
        .setName$ar$ds$89452982_0("supported_locales");
    settingBuilder.setFeatureName("supported_locales");
    // Readers are broader than writers, since home can read this setting but cannot write it.
    settingBuilder.setReaders(App.APP_HOME, App.APP_ANDROID_COMPANION);
    SettingSpec$Builder writersBuilder = settingBuilder.setWriters(App.APP_ANDROID_COMPANION);
    SupportedLocalesApi$$ExternalSyntheticLambda1 toBytesConverter =
        SupportedLocalesApi$$ExternalSyntheticLambda1.INSTANCE;
    // Sets the converters in to-bytes then from-bytes order, then the null fallback, and then
    // builds.
    SETTING_SUPPORTED_LOCALES =
        ((SharedSetting.Builder)
                ((SharedSetting.Builder)
                        ((SharedSetting.Builder)
                                ((SharedSetting.Builder) writersBuilder)
                                    .setToBytesConverter(toBytesConverter))
                            .setFromBytesConverter(
                                SupportedLocalesApi$$ExternalSyntheticLambda0.INSTANCE))
                    .setFallbackValue(null))
            .build();

    // The feature spec is built but not kept.
    FeatureSpec$Builder featureBuilder = FeatureSpec.builder();
    ((AutoValue_FeatureSpec$Builder) featureBuilder).featureName = "supported_locales";
    // All feature spec flags are set before build.
    featureBuilder.setIsLeSupported();
    featureBuilder.setAllDataSpecs();
    featureBuilder.setAllRpcSpecs();
    featureBuilder.setAllCapabilitySpecs();
    featureBuilder.build();
  }
}
