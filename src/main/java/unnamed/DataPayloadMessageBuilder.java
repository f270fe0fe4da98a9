package unnamed;

public final class DataPayloadMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public DataPayloadMessageBuilder() {
        super(DataPayloadMessage.DEFAULT_INSTANCE);
    }
}
