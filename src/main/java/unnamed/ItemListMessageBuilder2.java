package unnamed;

public final class ItemListMessageBuilder2 extends MessageBuilder implements MessageOrBuilder {
    public ItemListMessageBuilder2() {
        super(ItemListMessage.DEFAULT_INSTANCE);
    }
}
