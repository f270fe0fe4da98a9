/*
 * Builds the watch-specific "lock_status" setting once, when the class loads; the setting holds a
 * LockConfigurationState. It also builds a feature spec with the same name. Only the setting is
 * kept, in a static field, while the feature spec is built and not stored. Three apps may read the
 * setting and only the home app may write it, with values turned to and from bytes by the given
 * converter and parser.
 */
package com.google.android.clockwork.api.common.settings;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.libraries.wear.protogen.AutoValue_FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.FeatureSpec;
import com.google.android.libraries.wear.protogen.FeatureSpec$Builder;
import com.google.android.libraries.wear.protogen.SettingSpec$Builder;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;

import unnamed.LockConfigurationState;
import unnamed.MessageParser;
import unnamed.ProtoSerializer;

public final class LockStatusApi {
    public static final WatchSpecificSetting SETTING_LOCK_STATUS;

    static {
        // The builder is typed by LockConfigurationState, which is the value class that the byte
        // converters set below must handle.
        final SettingSpec$Builder builder = WatchSpecificSetting.builder(LockConfigurationState.class);
        builder.setName("lock_status");
        builder.setFeatureName("lock_status");
        builder.setReaders(App.APP_HOME, App.APP_IOS_COMPANION, App.APP_ANDROID_COMPANION);
        final SettingSpec$Builder writersBuilder = builder.setWriters(App.APP_HOME);
        // Each cast brings the chained result back to WatchSpecificSetting.Builder so the next
        // setter can be called on it.
        SETTING_LOCK_STATUS = ((WatchSpecificSetting.Builder) ((WatchSpecificSetting.Builder) ((WatchSpecificSetting.Builder) ((WatchSpecificSetting.Builder) writersBuilder)
                .setToBytesConverter(ProtoSerializer.INSTANCE_13))
                .setFromBytesConverter(MessageParser.LOCK_CONFIGURATION_PARSER))
                .setFallbackValue(null))
                .build();
        // The feature name is assigned straight to the generated builder's field instead of
        // through a setter.
        FeatureSpec$Builder featureBuilder = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) featureBuilder).featureName = "lock_status";
        featureBuilder.setIsLeSupported();
        featureBuilder.setAllDataSpecs();
        featureBuilder.setAllRpcSpecs();
        featureBuilder.setAllCapabilitySpecs();
        featureBuilder.build();
    }

    private LockStatusApi() {
    }
}
