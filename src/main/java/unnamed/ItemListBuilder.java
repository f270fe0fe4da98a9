package unnamed;

public final class ItemListBuilder extends MessageBuilder implements kdk {
  public ItemListBuilder() {
    super(ItemList.defaultInstance);
  }
}
