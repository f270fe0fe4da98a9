package unnamed;

public final class Token extends kcd implements kdk {
   public static final Token defaultInstance = new Token();
   public String title;
   private static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(Token.class, defaultInstance);
   }

   private Token() {
      this.title = "";
   }

   @Override
   public final Object bT(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{""};
         return new kdu(defaultInstance, "", objects);
      case 3:
         return new Token();
      case 4:
         return new TokenBuilder();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(Token.class) {
               result = parser;
               if(result == null) {
                  result = new kbz(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      }
   }
}
