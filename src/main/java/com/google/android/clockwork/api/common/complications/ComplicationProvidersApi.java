/*
 * Builds, once at class load, the data spec for the provider-app payload and a feature spec that
 * lists it as the feature's only data spec.
 */
package com.google.android.clockwork.api.common.complications;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.AutoValue_DataSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$Builder;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;

public final class ComplicationProvidersApi {
    /**
     * The converters read this spec's settings, so it is built first and then handed to the
     * feature spec.
     */
    public static final DataSpec DATA_PROVIDER_APP;

    static {
        DataSpec$Builder dataSpecBuilder = DataSpec.builder(ProviderAppPayload.class);
        AutoValue_DataSpec$Builder autoValueDataSpecBuilder = (AutoValue_DataSpec$Builder) dataSpecBuilder;
        // The path is written straight into the AutoValue builder's field; the cast works only
        // while DataSpec.builder returns that implementation.
        autoValueDataSpecBuilder.path = "/complication_providers/data/provider_app";
        dataSpecBuilder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        dataSpecBuilder.setIsOnDemandRefreshSupported(true);
        dataSpecBuilder.setIsPathPrefix(false);
        dataSpecBuilder.setReaders(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        dataSpecBuilder.setWriters(App.APP_HOME);
        // The two converters form a pair: one writes a ProviderAppPayload as protobuf bytes, the
        // other is registered for turning stored bytes back into a payload.
        autoValueDataSpecBuilder.toBytesConverter = ProtobufToBytesConverter.INSTANCE;
        autoValueDataSpecBuilder.fromBytesConverter = ProviderAppFromBytesConverter.INSTANCE;
        DATA_PROVIDER_APP = dataSpecBuilder.build();
        FeatureSpec$Builder featureName = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) featureName).featureName = "complication_providers";
        featureName.setIsLeSupported(true);
        featureName.setAllDataSpecs(DATA_PROVIDER_APP);
        // Called with no arguments, so the feature declares no RPC or capability specs.
        featureName.setAllRpcSpecs();
        featureName.setAllCapabilitySpecs();
        featureName.build();
    }
}
