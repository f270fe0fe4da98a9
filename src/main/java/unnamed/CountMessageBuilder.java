package unnamed;

public final class CountMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public CountMessageBuilder() {
        super(CountMessage.DEFAULT_INSTANCE);
    }
}
