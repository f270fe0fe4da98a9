package unnamed;

public final class DeviceAttributesBuilder extends MessageBuilder<DeviceAttributes, DeviceAttributesBuilder> implements MessageOrBuilder {
    public DeviceAttributesBuilder() {
        super(DeviceAttributes.defaultInstance);
    }
}
