package unnamed;

public final class DeviceSetupConfigBuilder extends MessageBuilder<DeviceSetupConfig, DeviceSetupConfigBuilder> implements MessageOrBuilder {
    public DeviceSetupConfigBuilder() {
        super(DeviceSetupConfig.defaultInstance);
    }
}
