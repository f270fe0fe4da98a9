package unnamed;

import com.google.android.libraries.wear.protogen.App;

public final class NotificationsDescriptors {
    public static final EsimDataSpec EXPERIMENT_RATE_LIMITING;
    public static final EsimDataSpec NOTIFICATION_DISMISSAL_REQUEST;

    static {
        EsimDataSpecBuilder experimentBuilder = EsimDataSpec.newBuilder(NotificationRateLimitingExperiment.class);
        experimentBuilder.path = "/notifications_rate_limiting/experiment";
        experimentBuilder.setSchedule(SyncSchedule.SCHEDULE_UNKNOWN);
        experimentBuilder.setBackedUp(false);
        experimentBuilder.setSensitive(false);
        experimentBuilder.setWriterApps(App.APP_ANDROID_COMPANION);
        experimentBuilder.setReaderApps(App.APP_HOME);
        experimentBuilder.serializer = ProtoSerializer.INSTANCE_10;
        experimentBuilder.marker = ProtoMarker.MARKER_10;
        EXPERIMENT_RATE_LIMITING = experimentBuilder.build();
        EsimDataSpecBuilder dismissalBuilder = EsimDataSpec.newBuilder(NotificationDismissalRequest.class);
        dismissalBuilder.path = "/notifications/data/notification_dismissal_request";
        dismissalBuilder.setSchedule(SyncSchedule.SCHEDULE_UNKNOWN);
        dismissalBuilder.setBackedUp(false);
        dismissalBuilder.setSensitive(false);
        dismissalBuilder.setWriterApps(App.APP_ANDROID_COMPANION, App.APP_IOS_COMPANION);
        dismissalBuilder.setReaderApps(App.APP_HOME);
        dismissalBuilder.serializer = ProtoSerializer.INSTANCE_11;
        dismissalBuilder.marker = ProtoMarker.MARKER_11;
        NOTIFICATION_DISMISSAL_REQUEST = dismissalBuilder.build();
        EsimConfigBuilder configBuilder = EsimConfig.newBuilder();
        configBuilder.name = "notifications";
        configBuilder.setEnabled(true);
        configBuilder.addDataSpecs(EXPERIMENT_RATE_LIMITING, NOTIFICATION_DISMISSAL_REQUEST);
        configBuilder.addRpcSpecs();
        configBuilder.addActionKeys();
        configBuilder.build();
    }
}
