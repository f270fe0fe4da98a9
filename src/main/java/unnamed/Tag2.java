package unnamed;

public final class Tag2 extends kcd implements kdk {
   public static final Tag2 defaultInstance = new Tag2();
   public String text;
   private static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(Tag2.class, defaultInstance);
   }

   private Tag2() {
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
         return new Tag2();
      case 4:
         return new TagBuilder2();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(Tag2.class) {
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
