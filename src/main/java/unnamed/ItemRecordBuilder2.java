package unnamed;

public final class ItemRecordBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public ItemRecordBuilder2() {
        super(ItemRecord.DEFAULT_INSTANCE);
    }
}
