package unnamed;

public final class EnvelopeBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public EnvelopeBuilder2() {
        super(Tag.DEFAULT_INSTANCE);
    }
}
