package unnamed;

public final class ItemBuilder2 extends kby implements kdk {
   public ItemBuilder2() {
      super(Item2.defaultInstance);
   }
}
