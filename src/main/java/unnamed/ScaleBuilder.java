package unnamed;

public final class ScaleBuilder extends MessageBuilder implements MessageOrBuilder {
    public ScaleBuilder() {
        super(Scale.DEFAULT_INSTANCE);
    }
}
