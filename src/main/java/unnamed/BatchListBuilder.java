package unnamed;

public final class BatchListBuilder extends kby implements kdk {
   public BatchListBuilder() {
      super(BatchList.defaultInstance);
   }
}
