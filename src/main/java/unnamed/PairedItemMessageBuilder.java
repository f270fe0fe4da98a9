package unnamed;

public final class PairedItemMessageBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public PairedItemMessageBuilder() {
        super(PairedItemMessage.DEFAULT_INSTANCE);
    }
}
