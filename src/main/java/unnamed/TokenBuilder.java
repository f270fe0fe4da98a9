package unnamed;

public final class TokenBuilder extends kby implements kdk {
   public TokenBuilder() {
      super(Token.defaultInstance);
   }
}
