package unnamed;

public final class CaptionBuilder extends kby implements kdk {
   public CaptionBuilder() {
      super(Caption.defaultInstance);
   }
}
