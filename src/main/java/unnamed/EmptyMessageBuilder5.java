package unnamed;

public final class EmptyMessageBuilder5 extends MessageBuilder implements MessageOrBuilder {
    public EmptyMessageBuilder5() {
        super(Envelope5.DEFAULT_INSTANCE);
    }
}
