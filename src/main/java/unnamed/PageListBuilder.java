package unnamed;

public final class PageListBuilder extends kby implements kdk {
   public PageListBuilder() {
      super(PageList.defaultInstance);
   }
}
