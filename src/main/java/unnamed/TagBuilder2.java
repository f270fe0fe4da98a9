package unnamed;

public final class TagBuilder2 extends kby implements kdk {
   public TagBuilder2() {
      super(Tag2.defaultInstance);
   }
}
