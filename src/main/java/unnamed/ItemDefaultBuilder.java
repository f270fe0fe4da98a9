package unnamed;

public final class ItemDefaultBuilder extends MessageBuilder implements MessageOrBuilder {
    public ItemDefaultBuilder() {
        super(ItemDefault.defaultInstance);
    }
}
