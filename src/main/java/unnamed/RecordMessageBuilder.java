package unnamed;

public final class RecordMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public RecordMessageBuilder() {
        super(RecordMessage.DEFAULT_INSTANCE);
    }
}
