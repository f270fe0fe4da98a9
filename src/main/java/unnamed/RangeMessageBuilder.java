package unnamed;

public final class RangeMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public RangeMessageBuilder() {
        super(RangeMessage.DEFAULT_INSTANCE);
    }
}
