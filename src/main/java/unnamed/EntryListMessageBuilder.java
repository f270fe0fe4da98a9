package unnamed;

public final class EntryListMessageBuilder extends MessageBuilder implements MessageOrBuilder {
    public EntryListMessageBuilder() {
        super(EntryListMessage.DEFAULT_INSTANCE);
    }
}
