package unnamed;

public final class PlaceholderMessageBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public PlaceholderMessageBuilder2() {
        super(MarkerMessage.DEFAULT_INSTANCE);
    }
}
