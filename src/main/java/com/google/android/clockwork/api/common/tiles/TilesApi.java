/*
 * Declares the tiles feature's data and capability specs in a single static initializer. One
 * DataSpec covers the provider list at an exact path and another covers tile configs under a path
 * prefix; each is paired with the serializer and parser lambdas for its own payload type. A
 * capability spec names the home app, and a feature spec at the end gathers all three, so it must
 * run after they are assigned.
 */
package com.google.android.clockwork.api.common.tiles;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.AutoValue_DataSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$Builder;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;

public final class TilesApi {
    /**
     * Provider list payloads are written only by the home app and read by the Android and iOS
     * companions.
     */
    public static final DataSpec DATA_PROVIDERS;
    /**
     * Config payloads can be read and written by the home app and both companions alike.
     */
    public static final DataSpec DATA_CONFIGS;
    public static final CapabilitySpec CAPABILITY_HOME;

    static {
        DataSpec$Builder providersBuilder = DataSpec.builder(TileProviderListDataItemPayload.class);
        AutoValue_DataSpec$Builder providersValues = (AutoValue_DataSpec$Builder) providersBuilder;
        providersValues.path = "/tiles/data/providers";
        providersBuilder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        providersBuilder.setIsOnDemandRefreshSupported(true);
        providersBuilder.setIsPathPrefix(false);
        providersBuilder.setReaders(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        providersBuilder.setWriters(App.APP_HOME);
        // Each converter must match the builder's payload class; the serializer casts its input,
        // so pairing the config lambdas here would throw ClassCastException on use.
        providersValues.toBytesConverter = TilesApi$$ExternalSyntheticLambda3.INSTANCE;
        providersValues.fromBytesConverter = TilesApi$$ExternalSyntheticLambda1.INSTANCE;
        DATA_PROVIDERS = providersBuilder.build();
        DataSpec$Builder configsBuilder = DataSpec.builder(TileConfigListDataItemPayload.class);
        AutoValue_DataSpec$Builder configsValues = (AutoValue_DataSpec$Builder) configsBuilder;
        configsValues.path = "/tiles/data/configs";
        configsBuilder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        configsBuilder.setIsOnDemandRefreshSupported(true);
        // Unlike the providers spec, this path is marked as a prefix rather than an exact match.
        configsBuilder.setIsPathPrefix(true);
        configsBuilder.setReaders(App.APP_HOME, App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        configsBuilder.setWriters(App.APP_HOME, App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        configsValues.toBytesConverter = TilesApi$$ExternalSyntheticLambda2.INSTANCE;
        configsValues.fromBytesConverter = TilesApi$$ExternalSyntheticLambda0.INSTANCE;
        DATA_CONFIGS = configsBuilder.build();
        CAPABILITY_HOME = CapabilitySpec.create("/tiles/capability/home", App.APP_HOME);
        // The feature spec is built but not kept.
        FeatureSpec$Builder featureBuilder = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) featureBuilder).featureName = "tiles";
        featureBuilder.setIsLeSupported(true);
        // This call reads the specs assigned above, so it has to stay after those assignments.
        featureBuilder.setAllDataSpecs(DATA_PROVIDERS, DATA_CONFIGS);
        featureBuilder.setAllRpcSpecs();
        featureBuilder.setAllCapabilitySpecs(CAPABILITY_HOME);
        featureBuilder.build();
    }
}
