package unnamed;

public final class SessionRecordBuilder
        extends MessageBuilder
        implements MessageOrBuilder {
    public SessionRecordBuilder() {
        super(SessionRecord.DEFAULT_INSTANCE);
    }
}
