package unnamed;

public final class EnvelopeBuilder4 extends ExtendableMessageBuilder implements MessageOrBuilder {

    public EnvelopeBuilder4() {
        super(Envelope7.defaultInstance);
    }
}
