package unnamed;

public final class StatusRecordBuilder extends MessageBuilder implements MessageOrBuilder {
    public StatusRecordBuilder() {
        super(StatusRecord2.DEFAULT_INSTANCE);
    }
}
