package unnamed;

public final class CountersRecordBuilder
        extends MessageBuilder
        implements MessageOrBuilder {
    public CountersRecordBuilder() {
        super(CountersRecord.DEFAULT_INSTANCE);
    }
}
