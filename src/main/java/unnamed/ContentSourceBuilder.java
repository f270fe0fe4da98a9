package unnamed;

public final class ContentSourceBuilder extends MessageBuilder implements MessageOrBuilder {
    public ContentSourceBuilder() {
        super(MetricsSettings.DEFAULT_INSTANCE);
    }
}
