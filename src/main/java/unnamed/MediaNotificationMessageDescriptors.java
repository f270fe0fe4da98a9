package unnamed;

import com.google.android.libraries.wear.protogen.App;

import com.google.android.clockwork.common.api.AutoValue_RpcSpec$Builder;

import com.google.android.clockwork.common.api.RpcSpec;

public final class MediaNotificationMessageDescriptors {
    public static final RpcSpec MEDIA_NOTIFICATION_MESSAGE;
    public static final ActionKey MEDIA_NOTIFICATION_WATCH_KEY;

    static {
        AutoValue_RpcSpec$Builder rpcBuilder = (AutoValue_RpcSpec$Builder) RpcSpec.builder(MediaNotificationMessage.class);
        rpcBuilder.path = "/media_controls_bridging_v2/rpc/media_notification_message";
        MEDIA_NOTIFICATION_MESSAGE = rpcBuilder.build();
        MEDIA_NOTIFICATION_WATCH_KEY = ActionKey.of("media_notification_message_watch", App.APP_HOME);
        EsimConfigBuilder configBuilder = EsimConfig.newBuilder();
        configBuilder.name = "media_controls_bridging_v2";
        configBuilder.setEnabled(true);
        configBuilder.addDataSpecs();
        configBuilder.addRpcSpecs(MEDIA_NOTIFICATION_MESSAGE);
        configBuilder.addActionKeys(MEDIA_NOTIFICATION_WATCH_KEY);
        configBuilder.build();
    }
}
