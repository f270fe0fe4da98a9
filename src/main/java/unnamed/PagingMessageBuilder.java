package unnamed;

public final class PagingMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public PagingMessageBuilder() {
        super(PagingMessage.DEFAULT_INSTANCE);
    }
}
