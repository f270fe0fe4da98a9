package unnamed;

public final class MarkerMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public MarkerMessageBuilder() {
        super(TextStyleMessage.DEFAULT_INSTANCE);
    }
}
