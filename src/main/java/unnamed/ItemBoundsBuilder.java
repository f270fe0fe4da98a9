package unnamed;

public final class ItemBoundsBuilder extends MessageBuilder implements MessageOrBuilder {
    public ItemBoundsBuilder() {
        super(ItemBounds.defaultInstance);
    }
}
