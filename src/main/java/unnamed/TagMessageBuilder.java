package unnamed;

public final class TagMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public TagMessageBuilder() {
        super(TagMessage.DEFAULT_INSTANCE);
    }
}
