package unnamed;

public final class CodeBuilder extends kby implements kdk {
   public CodeBuilder() {
      super(Code.defaultInstance);
   }
}
