package unnamed;

public final class ItemInfoBuilderHolder extends MessageBuilder implements MessageOrBuilder {
    public ItemInfoBuilderHolder() {
        super(ItemInfo2.defaultInstance);
    }
}
