package unnamed;

public final class EnvelopeBuilder extends MessageBuilder implements MessageOrBuilder {
    public EnvelopeBuilder() {
        super(Settings2.DEFAULT_INSTANCE);
    }

}
