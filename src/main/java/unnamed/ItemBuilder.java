package unnamed;

public final class ItemBuilder extends MessageBuilder implements MessageOrBuilder {
    public ItemBuilder() {
        super(Item.DEFAULT_INSTANCE);
    }
}
