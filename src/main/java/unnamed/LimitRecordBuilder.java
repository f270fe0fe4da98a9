package unnamed;

public final class LimitRecordBuilder
        extends MessageBuilder
        implements MessageOrBuilder {
    public LimitRecordBuilder() {
        super(LimitRecord.DEFAULT_INSTANCE);
    }
}
