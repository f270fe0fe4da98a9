/*
 * Builds, once in a static initializer, the spec for the shared data item that carries the active
 * watch face. The spec fixes the item's path, a daily on-charger sync schedule, on-demand refresh,
 * exact-path matching, which apps may read and write it, and the converters that turn the payload
 * to and from bytes. A feature spec named "active", marked as LE-supported, then bundles that one
 * data spec with empty RPC and capability lists.
 */
package com.google.android.clockwork.api.common.watchfaces.active;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.AutoValue_DataSpec$Builder;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.common.api.DataSpec$Builder;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.FeatureSpec$Builder;

public final class ActiveApi {
    public static final DataSpec DATA_ACTIVE_WATCH_FACE;

    static {
        DataSpec$Builder builder = DataSpec.builder(ActiveWatchFacePayload.class);
        // The path and both converters are assigned as fields on the concrete builder rather than
        // through setters, so this cast must match the type that DataSpec.builder returns.
        AutoValue_DataSpec$Builder builder2 = (AutoValue_DataSpec$Builder) builder;
        builder2.path = "/active/data/active_watch_face";
        builder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_DAILY_ON_CHARGER);
        builder.setIsOnDemandRefreshSupported(true);
        // With false, only this exact path matches the item, not paths that merely start with it.
        builder.setIsPathPrefix(false);
        builder.setReaders(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        builder.setWriters(App.APP_HOME);
        builder2.toBytesConverter = ActiveWatchFaceToBytesConverter.INSTANCE;
        ActiveWatchFaceFromBytesConverter activeWatchFaceFromBytesConverter = ActiveWatchFaceFromBytesConverter.INSTANCE;
        builder2.fromBytesConverter = activeWatchFaceFromBytesConverter;
        DATA_ACTIVE_WATCH_FACE = builder.build();
        FeatureSpec$Builder builder3 = FeatureSpec.builder();
        ((AutoValue_FeatureSpec$Builder) builder3).featureName = "active";
        builder3.setIsLeSupported(true);
        builder3.setAllDataSpecs(DATA_ACTIVE_WATCH_FACE);
        builder3.setAllRpcSpecs();
        builder3.setAllCapabilitySpecs();
        builder3.build();
    }
}
