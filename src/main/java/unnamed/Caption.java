package unnamed;

public final class Caption extends kcd implements kdk {
   public static final Caption defaultInstance = new Caption();
   public String text;
   private static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(Caption.class, defaultInstance);
   }

   private Caption() {
      this.text = "";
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
         return new Caption();
      case 4:
         return new CaptionBuilder();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(Caption.class) {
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
