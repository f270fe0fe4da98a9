package unnamed;

public final class BundleListBuilder extends kby implements kdk {
   public BundleListBuilder() {
      super(BundleList.defaultInstance);
   }
}
