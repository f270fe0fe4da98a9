package unnamed;

public final class DocumentBuilder extends kby implements kdk {
   public DocumentBuilder() {
      super(Document.defaultInstance);
   }
}
