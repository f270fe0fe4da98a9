/*
 * Declares the shared boolean setting that says whether time is shown in 24-hour format, built
 * once in a static initializer when the class loads. The setting belongs to the "time" feature,
 * the home app reads it, the companion app writes it, and it carries a fallback value of true. The
 * same initializer then builds a feature spec for "time" with every data, RPC and capability spec
 * set.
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

public final class TimeApi {
    public static final SharedSetting SETTING_IS_24_HOUR_FORMAT;

    static {
        SettingSpec$Builder settingBuilder = SharedSetting.builder(Boolean.class);
        ((AutoValue_SharedSetting$Builder) settingBuilder).setName$ar$ds$89452982_0("is_24_hour_format");
        settingBuilder.setFeatureName("time");
        settingBuilder.setReaders(App.APP_HOME);
        SettingSpec$Builder writersBuilder = settingBuilder.setWriters(App.APP_ANDROID_COMPANION);
        // The fallback is true, so the setting's default is 24-hour format.
        Boolean fallback = true;
        SETTING_IS_24_HOUR_FORMAT = ((SharedSetting.Builder) ((SharedSetting.Builder) writersBuilder).setFallbackValue(fallback))
                .build();
        // Uses the same feature name, "time", as the setting built above.
        FeatureSpec$Builder featureBuilder = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) featureBuilder).featureName = "time";
        featureBuilder.setIsLeSupported();
        featureBuilder.setAllDataSpecs();
        featureBuilder.setAllRpcSpecs();
        featureBuilder.setAllCapabilitySpecs();
        featureBuilder.build();
    }
}
