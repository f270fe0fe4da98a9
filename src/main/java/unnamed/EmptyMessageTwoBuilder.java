package unnamed;

public final class EmptyMessageTwoBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public EmptyMessageTwoBuilder() {
        super(EmptyMessageTwo.DEFAULT_INSTANCE);
    }
}
