package unnamed;

public final class FooterBuilder extends kby implements kdk {
   public FooterBuilder() {
      super(Footer.defaultInstance);
   }
}
