package unnamed;

public final class DeviceInfoBuilder extends MessageBuilder implements kdk {
    public DeviceInfoBuilder() {
        super(DeviceInfo.DEFAULT_INSTANCE);
    }
}
