package unnamed;

public final class SectionListBuilder extends kby implements kdk {
   public SectionListBuilder() {
      super(SectionList.defaultInstance);
   }
}
