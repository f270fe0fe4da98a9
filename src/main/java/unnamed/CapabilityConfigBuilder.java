package unnamed;

public final class CapabilityConfigBuilder extends MessageBuilder<CapabilityConfig, CapabilityConfigBuilder> implements MessageOrBuilder {
    public CapabilityConfigBuilder() {
        super(CapabilityConfig.defaultInstance);
    }
}
