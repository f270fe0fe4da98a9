/*
 * At class load, builds two data specs and a notifications feature spec that lists both. The first
 * covers NotificationRateLimitingExperiment, and the second covers NotificationDismissalRequest.
 * Each spec gets a path, a sync schedule, refresh and prefix flags, writer and reader apps, and
 * its own pair of byte converters before build. Both static fields must be assigned before the
 * feature builder receives them, which the order of this block ensures.
 */
package unnamed;

import com.google.android.clockwork.common.api.AutoValue_DataSpec$Builder;
import com.google.android.clockwork.common.api.DataSpec;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.common.api.AutoValue_FeatureSpec$Builder;
import com.google.android.clockwork.common.api.CapabilitySpec;

import com.google.android.libraries.wear.protogen.App;

public final class NotificationsDescriptors {
    public static final DataSpec EXPERIMENT_RATE_LIMITING;
    public static final DataSpec NOTIFICATION_DISMISSAL_REQUEST;

    static {
        AutoValue_DataSpec$Builder experimentBuilder = (AutoValue_DataSpec$Builder) DataSpec.builder(NotificationRateLimitingExperiment.class);
        experimentBuilder.path = "/notifications_rate_limiting/experiment";
        // Both specs use SCHEDULE_UNKNOWN, turn off on-demand refresh and treat the path as exact
        // rather than as a prefix.
        experimentBuilder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        experimentBuilder.setIsOnDemandRefreshSupported(false);
        experimentBuilder.setIsPathPrefix(false);
        // Only the Android companion writes the experiment, and only APP_HOME reads it.
        experimentBuilder.setWriters(App.APP_ANDROID_COMPANION);
        experimentBuilder.setReaders(App.APP_HOME);
        experimentBuilder.toBytesConverter = ProtoSerializer.INSTANCE_10;
        experimentBuilder.fromBytesConverter = ProtoMarker.MARKER_10;
        EXPERIMENT_RATE_LIMITING = experimentBuilder.build();
        AutoValue_DataSpec$Builder dismissalBuilder = (AutoValue_DataSpec$Builder) DataSpec.builder(NotificationDismissalRequest.class);
        dismissalBuilder.path = "/notifications/data/notification_dismissal_request";
        dismissalBuilder.setAutoSyncSchedule(DataApi$AutoSyncSchedule.SCHEDULE_UNKNOWN);
        dismissalBuilder.setIsOnDemandRefreshSupported(false);
        dismissalBuilder.setIsPathPrefix(false);
        // The dismissal request can be written by both the Android and the iOS companion, but only
        // APP_HOME reads it.
        dismissalBuilder.setWriters(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        dismissalBuilder.setReaders(App.APP_HOME);
        dismissalBuilder.toBytesConverter = ProtoSerializer.INSTANCE_11;
        dismissalBuilder.fromBytesConverter = ProtoMarker.MARKER_11;
        NOTIFICATION_DISMISSAL_REQUEST = dismissalBuilder.build();
        // The feature declares LE support, both data specs, and no RPC or capability specs.
        AutoValue_FeatureSpec$Builder configBuilder = (AutoValue_FeatureSpec$Builder) FeatureSpec.builder();
        configBuilder.featureName = "notifications";
        configBuilder.setIsLeSupported(true);
        configBuilder.setAllDataSpecs(EXPERIMENT_RATE_LIMITING, NOTIFICATION_DISMISSAL_REQUEST);
        configBuilder.setAllRpcSpecs();
        configBuilder.setAllCapabilitySpecs();
        configBuilder.build();
    }
}
