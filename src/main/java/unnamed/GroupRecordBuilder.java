package unnamed;

public final class GroupRecordBuilder
        extends MessageBuilder
        implements MessageOrBuilder {
    public GroupRecordBuilder() {
        super(GroupRecord.DEFAULT_INSTANCE);
    }
}
