package unnamed;

public final class DeeplinkCapabilities {
    public static final RpcSpec deeplinkRpc;
    public static final CapabilitySpec notificationSettingsCapability;

    static {
        EsimConfigBuilder newBuilder;
        RpcSpecBuilder create = RpcSpec.create(DeeplinkRpcRequest.class);
        create.path = "/deeplink/rpc/open_deeplink";
        deeplinkRpc = create.build();
        notificationSettingsCapability = CapabilitySpec.create("/deeplink/capability/companion/notification_settings", AppTarget.APP_ANDROID_COMPANION, AppTarget.APP_IOS_COMPANION);
        // Registers the capability group; the built config is not kept.
        newBuilder = EsimConfig.newBuilder();
        newBuilder.name = "deeplink";
        newBuilder.setEnabled(false);
        newBuilder.markInternal();
        newBuilder.addRpcs(deeplinkRpc);
        newBuilder.addCapabilities(notificationSettingsCapability);
        newBuilder.build();
    }
}
