package unnamed;

public final class StringValueMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public StringValueMessageBuilder() {
        super(NameMessage.DEFAULT_INSTANCE);
    }
}
