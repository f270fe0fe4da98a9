package unnamed;

public final class ItemFlagsBuilder extends MessageBuilder implements MessageOrBuilder {
    public ItemFlagsBuilder() {
        super(ItemFlags.defaultInstance);
    }
}
