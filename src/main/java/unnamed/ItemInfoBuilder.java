package unnamed;

public final class ItemInfoBuilder extends MessageBuilder implements MessageOrBuilder {
    public ItemInfoBuilder() {
        super(ItemInfo.DEFAULT_INSTANCE);
    }
}
