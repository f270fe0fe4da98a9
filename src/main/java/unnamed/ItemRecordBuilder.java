package unnamed;

public final class ItemRecordBuilder extends MessageBuilder implements MessageOrBuilder {
    public ItemRecordBuilder() {
        super(ConfigNumbers.DEFAULT_INSTANCE);
    }
}
