package unnamed;

public final class EmptyMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public EmptyMessageBuilder() {
        super(PlaceholderMessage.DEFAULT_INSTANCE);
    }
}
