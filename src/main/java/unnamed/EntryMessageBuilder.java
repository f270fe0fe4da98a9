package unnamed;

public final class EntryMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public EntryMessageBuilder() {
        super(EntryMessage.DEFAULT_INSTANCE);
    }
}
