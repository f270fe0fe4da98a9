package unnamed;

public final class Code extends kcd implements kdk {
   public static final Code defaultInstance = new Code();
   public String code;
   public static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(Code.class, defaultInstance);
   }

   public Code() {
      this.code = "";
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
         return new Code();
      case 4:
         return new CodeBuilder();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(Code.class) {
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
