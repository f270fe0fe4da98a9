package unnamed;

public final class MediaNotificationMessageDescriptors {
    public static final RpcSpec MEDIA_NOTIFICATION_MESSAGE;
    public static final ActionKey MEDIA_NOTIFICATION_WATCH_KEY;

    static {
        RpcSpecBuilder rpcBuilder = RpcSpec.newBuilder(MediaNotificationMessage.class);
        rpcBuilder.path = "/media_controls_bridging_v2/rpc/media_notification_message";
        MEDIA_NOTIFICATION_MESSAGE = rpcBuilder.build();
        MEDIA_NOTIFICATION_WATCH_KEY = ActionKey.of("media_notification_message_watch", AppTarget.APP_HOME);
        EsimConfigBuilder configBuilder = EsimConfig.newBuilder();
        configBuilder.name = "media_controls_bridging_v2";
        configBuilder.setEnabled(true);
        configBuilder.addDataSpecs();
        configBuilder.addRpcSpecs(MEDIA_NOTIFICATION_MESSAGE);
        configBuilder.addActionKeys(MEDIA_NOTIFICATION_WATCH_KEY);
        configBuilder.build();
    }
}
