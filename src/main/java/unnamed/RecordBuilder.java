package unnamed;

public final class RecordBuilder extends MessageBuilder implements MessageOrBuilder {
    public RecordBuilder() {
        super(Record.DEFAULT_INSTANCE);
    }

}
