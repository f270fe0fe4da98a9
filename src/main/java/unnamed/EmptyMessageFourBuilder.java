package unnamed;

public final class EmptyMessageFourBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public EmptyMessageFourBuilder() {
        super(EmptyMessageFour.DEFAULT_INSTANCE);
    }
}
