package unnamed;

public final class NameBuilder extends kby implements kdk {
   public NameBuilder() {
      super(Name.defaultInstance);
   }
}
