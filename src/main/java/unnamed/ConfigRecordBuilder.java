package unnamed;

public final class ConfigRecordBuilder
        extends MessageBuilder
        implements MessageOrBuilder {
    public ConfigRecordBuilder() {
        super(TimingRecord.DEFAULT_INSTANCE);
    }
}
