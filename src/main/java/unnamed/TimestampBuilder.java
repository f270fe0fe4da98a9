package unnamed;

public final class TimestampBuilder extends MessageBuilder<Timestamp, TimestampBuilder> implements MessageOrBuilder {
    public TimestampBuilder() {
        super(Timestamp.defaultInstance);
    }
}
