package unnamed;

public final class HeadingBuilder extends kby implements kdk {
   public HeadingBuilder() {
      super(Heading.defaultInstance);
   }
}
