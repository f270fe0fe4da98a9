/*
 * Defines the favorites feature's contract as constants, all built once in the static initializer.
 * Two data specs each bind a protobuf payload class to a fixed path, a pair of converter
 * singletons, a daily-on-charger sync schedule, on-demand refresh, and reader and writer apps.
 * Five RPC specs each bind a payload class to a path. A feature spec named "favorites" then
 * gathers all seven, so every spec constant must be assigned before that step runs.
 */
package com.google.android.clockwork.api.common.watchfaces.favorites;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.AutoValue_DataSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_RpcSpec$Builder;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$Builder;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;
import com.google.android.clockwork.common.api.RpcSpec;
import com.google.android.clockwork.common.api.RpcSpec$Builder;

public final class FavoritesApi {
    public static final DataSpec DATA_FAVORITE;
    public static final DataSpec DATA_FAVORITES_ORDER;
    public static final RpcSpec RPC_ADD_FAVORITE;
    public static final RpcSpec RPC_CHANGE_ACTIVE_WATCH_FACE;
    public static final RpcSpec RPC_CHANGE_FAVORITES_ORDER;
    public static final RpcSpec RPC_FAVORITES_OPERATION_RESPONSE;
    public static final RpcSpec RPC_REMOVE_FAVORITE;

    static {
        // Data spec for a single favorite's info, synced under the path set on the next line.
        DataSpec$Builder builder = DataSpec.builder(WatchFaceFavoriteInfoPayload.class);
        ((AutoValue_DataSpec$Builder) builder).path = "/favorites/data/favorite";
        // The three calls below give both data specs the same sync schedule and refresh and path
        // flags, so a change here should usually be matched in the order spec.
        builder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        builder.setIsOnDemandRefreshSupported(true);
        builder.setIsPathPrefix(false);
        // The two companion apps only read this data and the home app is the only writer; the
        // order spec uses the same split.
        builder.setReaders(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        builder.setWriters(App.APP_HOME);
        ((AutoValue_DataSpec$Builder) builder).toBytesConverter = FavoritesApi$$ExternalSyntheticLambda2.INSTANCE;
        ((AutoValue_DataSpec$Builder) builder).fromBytesConverter = FavoritesApi$$ExternalSyntheticLambda0.INSTANCE;
        // The converters must be set before build, since they are copied into the immutable spec;
        // the order spec below repeats this pattern with the Lambda3 and Lambda1 converters.
        DATA_FAVORITE = builder.build();
        // Data spec for the favorites ordering, set up exactly like DATA_FAVORITE apart from its
        // payload class, path and converters.
        DataSpec$Builder builder2 = DataSpec.builder(WatchFaceFavoritesOrderPayload.class);
        ((AutoValue_DataSpec$Builder) builder2).path = "/favorites/data/favorites_order";
        builder2.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        builder2.setIsOnDemandRefreshSupported(true);
        builder2.setIsPathPrefix(false);
        builder2.setReaders(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        builder2.setWriters(App.APP_HOME);
        ((AutoValue_DataSpec$Builder) builder2).toBytesConverter = FavoritesApi$$ExternalSyntheticLambda3.INSTANCE;
        ((AutoValue_DataSpec$Builder) builder2).fromBytesConverter = FavoritesApi$$ExternalSyntheticLambda1.INSTANCE;
        DATA_FAVORITES_ORDER = builder2.build();
        // The RPC specs set only a payload class and a path, with no converters, sync schedule or
        // reader and writer lists.
        RpcSpec$Builder builder3 = RpcSpec.builder(AddWatchFaceFavoritePayload.class);
        ((AutoValue_RpcSpec$Builder) builder3).path = "/favorites/rpc/add_favorite";
        RPC_ADD_FAVORITE = builder3.build();
        RpcSpec$Builder builder4 = RpcSpec.builder(RemoveWatchFaceFavoritePayload.class);
        ((AutoValue_RpcSpec$Builder) builder4).path = "/favorites/rpc/remove_favorite";
        RPC_REMOVE_FAVORITE = builder4.build();
        RpcSpec$Builder builder5 = RpcSpec.builder(ChangeWatchFaceFavoritesOrderPayload.class);
        ((AutoValue_RpcSpec$Builder) builder5).path = "/favorites/rpc/change_favorites_order";
        RPC_CHANGE_FAVORITES_ORDER = builder5.build();
        RpcSpec$Builder builder6 = RpcSpec.builder(ChangeActiveWatchFacePayload.class);
        ((AutoValue_RpcSpec$Builder) builder6).path = "/favorites/rpc/change_active_watch_face";
        RPC_CHANGE_ACTIVE_WATCH_FACE = builder6.build();
        // Shares the payload type that FavoritesOperationResponse$Builder produces, pairing a
        // request id with a status code.
        RpcSpec$Builder builder7 = RpcSpec.builder(FavoritesOperationResponse.class);
        ((AutoValue_RpcSpec$Builder) builder7).path = "/favorites/rpc/favorites_operation_response";
        RPC_FAVORITES_OPERATION_RESPONSE = builder7.build();
        // Runs last because it reads all seven constants above, which would still be null if this
        // block came first.
        FeatureSpec$Builder builder8 = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) builder8).featureName = "favorites";
        builder8.setIsLeSupported(true);
        builder8.setAllDataSpecs(DATA_FAVORITE, DATA_FAVORITES_ORDER);
        builder8.setAllRpcSpecs(RPC_ADD_FAVORITE, RPC_REMOVE_FAVORITE, RPC_CHANGE_FAVORITES_ORDER, RPC_CHANGE_ACTIVE_WATCH_FACE, RPC_FAVORITES_OPERATION_RESPONSE);
        // Called with no arguments, so no capability specs are added to this feature.
        builder8.setAllCapabilitySpecs();
        builder8.build();
    }
}
