package unnamed;

public final class MetadataMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public MetadataMessageBuilder() {
        super(MetadataMessage.DEFAULT_INSTANCE);
    }
}
