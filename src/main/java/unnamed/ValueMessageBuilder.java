package unnamed;

public final class ValueMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public ValueMessageBuilder() {
        super(ValueMessage.DEFAULT_INSTANCE);
    }
}
