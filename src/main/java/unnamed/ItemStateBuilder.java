package unnamed;

public final class ItemStateBuilder extends ExtendableMessageBuilder implements MessageOrBuilder {
    public ItemStateBuilder() {
        super(ItemState.defaultInstance);
    }
}
