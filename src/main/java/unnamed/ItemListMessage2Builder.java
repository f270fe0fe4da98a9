package unnamed;

public final class ItemListMessage2Builder extends MessageBuilder implements MessageLiteOrBuilder {
    public ItemListMessage2Builder() {
        super(ItemListMessage2.DEFAULT_INSTANCE);
    }
}
