package unnamed;

public final class EmptyMessageFiveBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public EmptyMessageFiveBuilder() {
        super(LockScreenChangeRequest.DEFAULT_INSTANCE);
    }
}
