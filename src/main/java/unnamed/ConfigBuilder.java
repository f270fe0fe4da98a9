package unnamed;

public final class ConfigBuilder extends MessageBuilder implements MessageOrBuilder {
    public ConfigBuilder() {
        super(Config2.DEFAULT_INSTANCE);
    }
}
