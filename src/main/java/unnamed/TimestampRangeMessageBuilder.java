package unnamed;

public final class TimestampRangeMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public TimestampRangeMessageBuilder() {
        super(TimestampRangeMessage.DEFAULT_INSTANCE);
    }
}
